package com.evveria.socialdownloader.data.datasource.local.database.dao;

import bb.k_2;

import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity;

import fb.d_2;

import n1.d3_2;

/**
 * Room-style access to saved videos; suspend methods take a continuation and return its result or
 * a suspension marker.
 */
public interface SavedVideoDao {

    /**
     * Observable query that re-emits when saved_video changes.
     */
    d3_2 getAllSavedVideos();

    Object deleteSavedVideo(long id, d_2<? super k_2> continuation);

    Object insertSavedVideo(SavedVideoEntity savedVideoEntity, d_2<? super Long> continuation);

}
