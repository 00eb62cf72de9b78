package com.obnomex.component.contentrating.data.localstorage

import android.content.Context
import app.contentrating.ContentRatingsLoader
import app.core2.Result
import com.obnomex.component.contentrating.data.model.ContentRating
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton: the factory caches one instance in the root scope, shared by every caller.
 */
@Singleton
class LocalContentRatingProvider @Inject constructor(
        val context: Context,
        dispatcherProvider: DispatcherProvider
) {
    /**
     * The ratings bundled with the app, read from the raw resource on each call.
     */
    fun getContentRatings(): Result<List<ContentRating>> = ContentRatingsLoader(this).load()
}
