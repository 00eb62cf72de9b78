package pagination

/**
 * The pages of [pageSize] items (counted from 0) that hold the items from [offset] to
 * offset + [limit], each with the part of that page wanted (from and to index inside the page).
 * Example: offset 15, limit 10, page size 10 gives page 1 (items 5 to 10) and page 2 (0 to 5).
 */
fun pageRange(offset: Int, limit: Int, pageSize: Int): List<PageInfo> {
    if (limit <= 0) return emptyList()
    val end = offset + limit
    return (offset / pageSize..(end - 1) / pageSize).map { page ->
        val pageStart = page * pageSize
        PageInfo(page, pageSize, maxOf(offset, pageStart) - pageStart, minOf(end, pageStart + pageSize) - pageStart)
    }
}
