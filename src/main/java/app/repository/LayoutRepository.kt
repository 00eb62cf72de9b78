package app.repository

import content.metadata.Layout

/**
 * Source of the server-driven layouts: one page of an entity's layout, in a section.
 */
interface LayoutRepository {
    suspend fun getLayout(
        section: String,
        type: String,
        id: String,
        version: Int,
        index: Int?,
        filter: String?
    ): Result<Layout>
}
