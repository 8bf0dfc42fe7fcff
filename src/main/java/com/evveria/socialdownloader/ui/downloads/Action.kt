/*
 * Lists the user actions on the downloads screen; deleting a saved video is the only one.
 */
package com.evveria.socialdownloader.ui.downloads

import model.SavedVideo

sealed interface Action {
    data class OnDeleteVideoClicked(val savedVideo: SavedVideo) :
        Action
}
