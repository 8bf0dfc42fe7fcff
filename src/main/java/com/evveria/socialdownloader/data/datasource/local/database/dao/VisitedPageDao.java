/*
 * Declares visited-page storage: a paging source over all visited pages, plus suspending calls
 * (the trailing Continuation) to delete one page by id, to delete every page, and to insert a
 * page, returning its row id.
 */
package com.evveria.socialdownloader.data.datasource.local.database.dao;

import kotlin.Unit;

import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

public interface VisitedPageDao {

    PagingSource getAllVisitedPages();

    Object deleteVisitedPage(long id
            , Continuation<? super Unit> continuation
    );

    Object deleteAllVisitedPage(
            Continuation<? super Unit> continuation
    );

    Object insertVisitedPage(
            VisitedPageEntity visitedPageEntity,
            Continuation<? super Long> continuation
    );
}
