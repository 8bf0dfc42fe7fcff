package com.evveria.socialdownloader.ui.history

import androidx.recyclerview.widget.DiffUtil
import model.VisitedPage

/** Rows are the same page when their ids match; contents compare all fields. */
object VisitedPageDiffCallback : DiffUtil.ItemCallback<VisitedPage>() {
    /**
     * Ids must stay the same across reloads, or DiffUtil treats rows as removed and re-added.
     */
    override fun areItemsTheSame(oldItem: VisitedPage, newItem: VisitedPage): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: VisitedPage, newItem: VisitedPage): Boolean =
        oldItem == newItem
}
