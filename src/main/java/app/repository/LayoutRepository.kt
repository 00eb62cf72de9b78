package app.repository

import app.core2.Result
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import content.metadata.Layout
import content.metadata.PaginationInfo
import io.reactivex.rxjava3.core.Single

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

    /** One block of an entity's layout, at the given page. */
    suspend fun getBlock(
        section: String,
        type: String,
        id: String,
        blockId: String,
        paginationInfo: PaginationInfo
    ): Result<Block>

    /** The navigation groups of a section. */
    fun getNavigation(sectionCode: String): Single<List<NavigationGroup>>
}
