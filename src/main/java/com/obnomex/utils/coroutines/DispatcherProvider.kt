package com.obnomex.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Supplies the coroutine dispatchers, so that they can be replaced (for example in tests). Every
 * member has a default body that returns the matching [Dispatchers] one.
 */
interface DispatcherProvider {
    val main: MainCoroutineDispatcher
        get() = Dispatchers.Main

    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    fun io(): CoroutineDispatcher = io
}
