/*
 * Gives tests a paging adapter with no real views. present collects a PagingData flow on the main
 * dispatcher and submits each value, so pages load as the main looper runs, and items reads back
 * every loaded position. Items count as the same, and as unchanged, only when equals holds.
 */
package com.evveria.socialdownloader

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Presents a paged flow the way the screens do (collect, then submitData), for reading back. */
class PagingTestAdapter<T : Any> : PagingDataAdapter<T, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
) {
    fun present(flow: Flow<PagingData<T>>): Job =
        CoroutineScope(Dispatchers.Main).launch { flow.collect { submitData(it) } }

    // Calling getItem also tells the paging differ which position was accessed, which can start
    // loading the next page.
    fun items(): List<T?> = (0 until itemCount).map { getItem(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
