/*
 * Record pairing a saved video's id and name with its url and local path.
 */
package com.evveria.socialdownloader.data.datasource.local.database.entities

data class SavedVideoEntity(
    val id: Long,
    val name: String,
    val url: String,
    val localPath: String
)
