package com.obnomex.component.contentrating.data.repository

import com.obnomex.component.contentrating.data.api.ContentRatingServer
import com.obnomex.component.contentrating.data.localstorage.LocalContentRatingProvider
import com.obnomex.component.contentrating.data.model.ContentRating
import app.core2.Result
import contentrating.ContentRatingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentRatingRepositoryImpl @Inject constructor(
        private val server: ContentRatingServer,
        private val localContentRatingProvider: LocalContentRatingProvider
) : ContentRatingRepository {
    override suspend fun fetchContentRatings(): Result<List<ContentRating>> {
        val serverResult = server.fetchContentRatings()
        // Any result other than Result.Failure, including an empty list, is returned as is.
        if (serverResult !is Result.Failure) {
            return serverResult
        } else {
            // Fall back to the locally stored ratings when the server call fails.
            return withContext(Dispatchers.IO) {
                // The local Result replaces the server error, so the caller never sees that error.
                localContentRatingProvider.getContentRatings()
            }
        }
    }
}
