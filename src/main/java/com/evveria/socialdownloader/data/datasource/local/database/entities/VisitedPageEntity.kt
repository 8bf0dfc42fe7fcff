package com.evveria.socialdownloader.data.datasource.local.database.entities

import org.threeten.bp.LocalDateTime

/**
 * Records one visited page; visitDate keeps the LocalDateTime type as declared.
 */
data class VisitedPageEntity(
    val id: Long,
    val title: String,
    val link: String,
    val visitDate: LocalDateTime
)
