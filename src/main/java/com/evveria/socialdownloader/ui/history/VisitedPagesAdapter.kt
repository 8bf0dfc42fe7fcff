/*
 * Shows the paged visited-page history as a list where each row gives the title, the URL and an
 * options button. The button opens a popup with a delete entry and a copy-URL entry. Delete is
 * passed back to the callback given to the adapter, while copy is handled inside the holder
 * through the system clipboard. Rows are diffed with VisitedPageDiffCallback.
 */
package com.evveria.socialdownloader.ui.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.databinding.ItemVisitedPageBinding
import model.VisitedPage
import extensions.doOnDebouncedClick

class VisitedPagesAdapter(
    private val onDeletePageClicked: (VisitedPage) -> Unit
) :
    PagingDataAdapter<VisitedPage, VisitedPagesAdapter.VisitedPageViewHolder>(VisitedPageDiffCallback) {

    class VisitedPageViewHolder(private val binding: ItemVisitedPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        fun bind(visitedPage: VisitedPage) {
            binding.textPageTitle.text = visitedPage.title
            binding.textUrl.text = visitedPage.url

            // The popup is built anew on each click and captures the visitedPage from this bind,
            // so its actions apply to the row's current item.
            binding.btnVideoOption.doOnDebouncedClick {
                PopupMenu(context, binding.btnVideoOption).run {
                    // Returning true marks the menu click as handled.
                    menu.add(context.getString(R.string.action_delete)).setOnMenuItemClickListener {
                        onDeleteMenuItemClicked(visitedPage)
                        true
                    }
                    menu.add(context.getString(R.string.action_copy_url)).setOnMenuItemClickListener {
                        onCopyMenuItemClicked(visitedPage)
                        true
                    }
                    show()
                }
            }
        }

        fun onDeleteMenuItemClicked(visitedPage: VisitedPage) {
            // The holder is not inner, so the callback is reached through the adapter that bound it
            (bindingAdapter as VisitedPagesAdapter).onDeletePageClicked(visitedPage)
        }

        fun onCopyMenuItemClicked(visitedPage: VisitedPage): Boolean {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has no label and holds the raw URL as plain text. It replaces the current
            // primary clip.
            val clip = ClipData.newPlainText(null, visitedPage.url)
            clipboard.setPrimaryClip(clip)
            return true
        }
    }

    override fun onBindViewHolder(holder: VisitedPageViewHolder, position: Int) {
        // PagingDataAdapter gives null for a placeholder that has not loaded yet, and such a row
        // keeps whatever it showed before.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitedPageViewHolder {
        // Passing false for attaching to the parent leaves adding the view to RecyclerView.
        val binding = ItemVisitedPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return VisitedPageViewHolder(binding)
    }
}
