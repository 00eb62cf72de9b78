/*
 * Retrofit declarations for the layout service. Every endpoint shares the customer, platform,
 * section and capacity path prefix and is marked JwtRequired. The layout, block and spotlight
 * modal calls are suspending and return Response, while the two navigation calls return RxJava
 * Singles. Those two navigation methods use the same URL template and differ only in their
 * KeyPattern annotation.
 */
package app.layout11

import bag.Block
import app.util3.JwtRequired
import com.obnomex.component.layout.data.core.model.Layout
import com.obnomex.component.layout.data.core.model.SpotlightContentLayout
import com.obnomex.component.layout.data.core.model.navigation.NavigationGroup
import io.KeyPattern
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

internal interface LayoutApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so blockPage and query are
     * optional, while nbPages is always sent.
     */
    @GET("{customerCode}/{platformCode}/{sectionCode}/{capacity}/{entityType}/{entityId}/layout")
    @JwtRequired
    suspend fun getLayout(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("sectionCode") sectionCode: String,
        @Path("capacity") capacity: String,
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String,
        @Query(value = "nbPages") initialItemPageCount: Int,
        @Query(value = "blockPage") page: Int?,
        @Query(value = "query") query: String?,
    ): Response<Layout>

    /**
     * Unlike getLayout, both paging values are non-null here and always sent, and the page
     * parameter is named page rather than blockPage.
     */
    @GET("{customerCode}/{platformCode}/{sectionCode}/{capacity}/{entityType}/{entityId}/block/{blockId}")
    @JwtRequired
    suspend fun getBlock(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("sectionCode") sectionCode: String,
        @Path("capacity") capacity: String,
        @Path("entityType") entityType: String,
        @Path("entityId") entityId: String,
        @Path("blockId") blockId: String,
        @Query(value = "nbPages") pageCount: Int,
        @Query(value = "page") page: Int,
    ): Response<Block>

    /**
     * The KeyPattern regex matches any string with at least one character, then /main/, then at
     * least one more character, such as a/main/b.
     */
    @GET("{customerCode}/{platformCode}/{sectionCode}/{capacity}/navigation/{navigationName}")
    @KeyPattern(key = "navigation", pattern = "^.+/main/.+\$")
    @JwtRequired
    fun getNavigation(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("sectionCode") sectionCode: String,
        @Path("capacity") capacity: String,
        @Path("navigationName") navigationName: String,
    ): Single<Response<List<NavigationGroup>>>

    /**
     * This uses the same template as getNavigation; its KeyPattern instead requires a /kids/
     * segment, as in a/kids/b.
     */
    @GET("{customerCode}/{platformCode}/{sectionCode}/{capacity}/navigation/{navigationName}")
    @KeyPattern(key = "kidsNavigation", pattern = "^.+/kids/.+\$")
    @JwtRequired
    fun getKidsNavigation(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("sectionCode") sectionCode: String,
        @Path("capacity") capacity: String,
        @Path("navigationName") navigationName: String,
    ): Single<Response<List<NavigationGroup>>>

    /**
     * The modal path has a fixed epg_grid segment before the program id, and it has no entity
     * segments or query parameters.
     */
    @GET("{customerCode}/{platformCode}/{sectionCode}/{capacity}/epg_grid/{programId}/modal")
    @JwtRequired
    suspend fun getSpotlightModal(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Path("sectionCode") sectionCode: String,
        @Path("capacity") capacity: String,
        @Path("programId") programId: String,
    ): Response<SpotlightContentLayout>
}
