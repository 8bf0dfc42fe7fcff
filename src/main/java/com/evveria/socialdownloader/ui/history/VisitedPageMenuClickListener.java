/*
 * Adapts one menu item on a visited-page row to the row holder's copy or delete handler. The
 * holder, the page and an int action code are fixed at construction and read on each click.
 */
package com.evveria.socialdownloader.ui.history;

import android.view.MenuItem;

import model.VisitedPage;

public final class VisitedPageMenuClickListener implements MenuItem.OnMenuItemClickListener {
   public final int action;
   public final VisitedPagesAdapter.VisitedPageViewHolder holder;
   public final VisitedPage visitedPage;

   public VisitedPageMenuClickListener(VisitedPagesAdapter.VisitedPageViewHolder holder, VisitedPage visitedPage, int action) {
      this.action = action;
      this.holder = holder;
      this.visitedPage = visitedPage;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // Selects which of the two menu handlers bound for this page runs.
      switch(this.action) {
      // Only action 0 copies, and it passes the holder's own return value back; every other value,
      // including negatives, falls through to delete.
      case 0:
         return this.holder.onCopyMenuItemClicked(this.visitedPage);
      default:
         // The delete branch always reports the click as handled.
         this.holder.onDeleteMenuItemClicked(this.visitedPage);
         return true;
      }
   }
}
