/*
 * Emits false into SocialDownloaderApp's shared initializedState flow from a coroutine.
 */
package app.di

import com.evveria.socialdownloader.SocialDownloaderApp

suspend fun emitFalse() {
    SocialDownloaderApp.initializedState.emit(false)
}
