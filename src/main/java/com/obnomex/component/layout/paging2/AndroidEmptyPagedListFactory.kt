/*
 * Wraps a fixed list of items in a legacy PagedList that never loads more. create sets the page
 * size, turns placeholders on and backs the list with a StaticDataSource holding the items.
 * Notification and fetching both run on the main-thread executor.
 */
package com.obnomex.component.layout.paging2

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.aldadex.BasePagedListFactory
import com.obnomex.component.layout.domain.core.model.Item
import javax.inject.Inject

internal class AndroidEmptyPagedListFactory @Inject constructor() : BasePagedListFactory {

    @Suppress("DEPRECATION")
    override fun create(items: List<Item>, pageSize: Int): PagedList<*> {
        val config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(true)
            .build()
        // The total count equals items.size, so no placeholders follow the items; for example, 5
        // items with a page size of 20 give a list of size 5.
        return PagedList.Builder(StaticDataSource(items, items.size), config)
            .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
            .setFetchExecutor(ArchTaskExecutor.getMainThreadExecutor())
            .build()
    }

    /** Serves [items] and leaves the places after them, up to [count], empty. */
    @Suppress("DEPRECATION")
    private class StaticDataSource(private val items: List<Item>, private val count: Int) : PositionalDataSource<Item>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Item>) {
            // Always delivers every item at position 0 and ignores the position and size requested
            // in params.
            callback.onResult(items, 0, count)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Item>) {
            // Any range asked for after the initial load returns nothing, so the list never grows
            // beyond the items given.
            callback.onResult(emptyList())
        }
    }
}
