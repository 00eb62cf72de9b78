package app.paging

import androidx.paging.PagedList

/** The paged list of a block's items, as the block paged list factory builds it. */
typealias PagedItems = PagedList<*>
