/*
 * Reads and writes browsing history through the AppDatabase visited-page DAO: a paging source for
 * the list, plus insert and delete calls.
 */
package app.repository

import com.evveria.socialdownloader.data.datasource.local.database.db.AppDatabase
import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity
import androidx.paging.PagingSource
import org.threeten.bp.LocalDateTime

/**
 * The browsing history in the database.
 */
class VisitedPageRepository(val database: AppDatabase) {
    /**
     * The unchecked cast gives the DAO's source the key and item types callers page with.
     */
    @Suppress("UNCHECKED_CAST")
    fun queryPages(): PagingSource<Int, VisitedPageEntity> =
        database.visitedPageDao.allVisitedPages as PagingSource<Int, VisitedPageEntity>

    suspend fun insert(title: String, link: String, date: LocalDateTime): Long =
        database.visitedPageDao.insertVisitedPage(VisitedPageEntity(0, title, link, date))

    suspend fun delete(id: Long) = database.visitedPageDao.deleteVisitedPage(id)

    suspend fun deleteAll() = database.visitedPageDao.deleteAllVisitedPage()
}
