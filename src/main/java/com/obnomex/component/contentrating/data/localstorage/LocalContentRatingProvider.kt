package com.obnomex.component.contentrating.data.localstorage

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton: the factory caches one instance in the root scope, shared by every caller.
 */
@Singleton
class LocalContentRatingProvider @Inject constructor(
        private val context: Context,
        dispatcherProvider: DispatcherProvider
)
