package com.obnomex.component.watchnext.data

import javax.inject.Inject
import watchnext.WatchNextRepository

/**
 * The Watch Next row's repository; the interface declares no operation of its own.
 */
class WatchNextRepositoryImpl @Inject constructor() : WatchNextRepository
