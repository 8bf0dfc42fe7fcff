/*
 * Declares saved-video storage: a paging source over all saved videos, plus suspending calls (the
 * trailing Continuation) to delete one by id and to insert one, returning its row id.
 */
package com.evveria.socialdownloader.data.datasource.local.database.dao;

import kotlin.Unit;

import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

public interface SavedVideoDao {

    PagingSource getAllSavedVideos();

    Object deleteSavedVideo(long id, Continuation<? super Unit> continuation);

    Object insertSavedVideo(SavedVideoEntity savedVideoEntity, Continuation<? super Long> continuation);

}
