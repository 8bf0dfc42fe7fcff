/*
 * Converts database entities into the UI models, renaming localPath to path and link to url on the
 * way.
 */
package repository

import com.evveria.socialdownloader.data.datasource.local.database.entities.SavedVideoEntity
import com.evveria.socialdownloader.data.datasource.local.database.entities.VisitedPageEntity
import model.SavedVideo
import model.VisitedPage

/**
 * The parameter is Any and is cast, so anything other than a SavedVideoEntity throws
 * ClassCastException.
 */
fun toSavedVideo(entity: Any): SavedVideo = (entity as SavedVideoEntity).let {
    SavedVideo(id = it.id, name = it.name, url = it.url, path = it.localPath)
}

fun VisitedPageEntity.toVisitedPage(): VisitedPage =
    VisitedPage(id = id, title = title, url = link, date = visitDate)

fun toVisitedPage(entity: Any): VisitedPage = (entity as VisitedPageEntity).toVisitedPage()
