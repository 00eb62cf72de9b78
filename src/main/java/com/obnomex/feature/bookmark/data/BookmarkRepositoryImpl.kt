/*
 * Singleton bookmark repository that passes every update straight to the remote data source and
 * returns its result unchanged, with no caching or local state.
 */
package com.obnomex.feature.bookmark.data

import bookmark.BookmarkRepository
import com.obnomex.feature.bookmark.data.remote.BookmarkRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookmarkRepositoryImpl @Inject constructor(
    private val remoteDataSource: BookmarkRemoteDataSource
) : BookmarkRepository {

    override fun updateBookmark(entityId: String, entityType: String, bookmarked: Boolean) =
        remoteDataSource.updateBookmark(
            entityId,
            entityType,
            bookmarked
        )
}
