package com.evveria.socialdownloader.ui.downloads;

import model.SavedVideo;

import android.content.Context;
import android.view.MenuItem;

/**
 * Handles one popup menu entry for a saved video shown by the view holder given as host.
 */
public final class DownloadMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final Object host;
    public final SavedVideo savedVideo;

    public DownloadMenuItemClickListener(Object host, SavedVideo savedVideo, int action) {
        this.action = action;
        this.host = host;
        this.savedVideo = savedVideo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int action = this.action;
        SavedVideo savedVideo = this.savedVideo;
        Object host = this.host;
        // The host is the view holder; action 0 deletes, any other action shares.
        switch (action) {
            case 0:
                // This cast throws ClassCastException unless host is a DownloadViewHolder.
                return ((DownloadsAdapter.DownloadViewHolder) host).deleteVideo(
                        savedVideo, menuItem);
            default:
                // Any action other than 0 goes to share, from the holder's own Context.
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) host;
                Context context = holder.itemView.getContext();
                return holder.shareVideo(
                        context, savedVideo, menuItem);
        }
    }
}
