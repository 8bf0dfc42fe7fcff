package com.evveria.socialdownloader.ui.downloads;

import model.SavedVideo;

import android.content.Context;
import android.view.MenuItem;

/**
 * Handles one popup menu entry for a saved video; the meaning of host depends on the action.
 */
public final class DownloadMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final Object host;
    public final SavedVideo callback;

    public DownloadMenuItemClickListener(Object host, SavedVideo savedVideo, int action) {
        this.action = action;
        this.host = host;
        this.callback = savedVideo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int action = this.action;
        SavedVideo savedVideo = this.callback;
        Object host = this.host;
        // Action 0 uses the view holder as host; any other action uses a Context.
        switch (action) {
            case 0:
                // This cast throws ClassCastException unless host is a DownloadViewHolder.
                return DownloadsAdapter$DownloadViewHolder$bind$1.bind$deleteVideo(
                        (DownloadsAdapter.DownloadViewHolder) host, savedVideo, menuItem);
            default:
                // Any action other than 0 goes to share, and host has to be a Context.
                return DownloadsAdapter$DownloadViewHolder$bind$1.bind$shareVideo(
                        (Context) host, savedVideo, menuItem);
        }
    }
}
