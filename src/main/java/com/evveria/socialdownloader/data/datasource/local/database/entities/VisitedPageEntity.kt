package com.evveria.socialdownloader.data.datasource.local.database.entities

import oc.h_2

/**
 * Records one visited page; visitDate keeps the h_2 type as declared.
 */
data class VisitedPageEntity(
    val id: Long,
    val title: String,
    val link: String,
    val visitDate: h_2
)
