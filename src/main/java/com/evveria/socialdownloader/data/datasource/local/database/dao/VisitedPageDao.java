package com.evveria.socialdownloader.data.datasource.local.database.dao;

import bb.k_2;

import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity;

import fb.d_2;

import n1.d3_2;

/**
 * Access to browsing history; writes are suspending, the read is observable.
 */
public interface VisitedPageDao {

    d3_2 getAllVisitedPages();

    /**
     * Removes one page by id; an unknown id is a no-op.
     */
    Object deleteVisitedPage(long id
            , d_2<? super k_2> continuation
    );

    /**
     * Clears the whole history table in one statement.
     */
    Object deleteAllVisitedPage(
            d_2<? super k_2> continuation
    );

    /**
     * An id of 0 inserts a new row; another id replaces that row.
     */
    Object insertVisitedPage(
            VisitedPageEntity visitedPageEntity,
            d_2<? super Long> continuation
    );
}
