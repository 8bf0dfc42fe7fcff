package model

import org.threeten.bp.LocalDateTime

/**
 * A page of the browsing history.
 */
data class VisitedPage(
    val id: Long,
    val title: String?,
    val url: String?,
    val date: LocalDateTime?
)
