package com.obnomex.feature.search.data

import com.algolia.search.client.ClientSearch
import com.algolia.search.configuration.ConfigurationSearch
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import com.obnomex.component.layout.data.core.model.player.DrmType
import com.obnomex.component.layout.data.core.model.player.Quality
import app.json.EnumAdapterFactory
import com.obnomex.feature.search.data.model.SearchHit
import app.layout.flow.mapItem
import app.layout.json.LayoutJsonAdapters
import com.squareup.moshi.Moshi
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.OkHttpClient
import search.SearchRepository
import search.algolia.AlgoliaQueryBuilder
import search.algolia.SearchAlgoliaRequest
import search2.SearchHitMetaData
import search2.MultiSearchResult
import search2.SearchResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * Algolia search server of the platform. The client is built on first use, from the credentials in
 * the app launch config, and sends its requests through the app's OkHttpClient.
 */
class SearchAlgoliaServer(
    val config: SearchAlgoliaConfig,
    val platform: String,
    private val okHttpClient: OkHttpClient,
) : SearchRepository {

    val searchClient: ClientSearch by lazy {
        ClientSearch(
            ConfigurationSearch(
                applicationID = config.getApplicationId(),
                apiKey = config.getApiKey(),
                engine = OkHttp.create { preconfigured = okHttpClient },
            )
        )
    }

    /**
     * The kinds of content searched, one query each; the value is the hit's metadata.item_type.
     */
    enum class ItemType(val value: String) {
        PROGRAM("program"),
        PODCAST_EPISODE("podcast_episode"),
        AUDIOBOOK("audiobook"),
        LONG_MEDIA("long_media"),
        SHORT_MEDIA("short_media"),
        PLAYLIST("playlist"),
    }

    // A hit carries the layout JSON of its item, read with the layout adapters.
    private val hitAdapter by lazy {
        Moshi.Builder().also { LayoutJsonAdapters.registerAdapters(it) }
            .add(EnumAdapterFactory(Quality::class.java, Quality.UNKNOWN))
            .add(EnumAdapterFactory(DrmType::class.java, DrmType.UNKNOWN))
            .build().adapter(SearchHit::class.java)
    }

    /**
     * The six content kinds searched at once for [userQuery] in the section's index.
     */
    fun searchQuery(userQuery: String, sectionCode: String): Single<MultiSearchResult> =
        rxSingle { SearchAlgoliaQuerySuspend(this@SearchAlgoliaServer, sectionCode, userQuery)() }

    /**
     * One page of the hits of one content kind ([itemType]) for [query] in the section's index.
     */
    suspend fun search(sectionCode: String, query: String, itemType: String, page: Int, hitsPerPage: Int): SearchResult =
        SearchAlgoliaRequest(this, sectionCode, query, itemType, page, hitsPerPage)()

    fun createQuery(page: Int, hitsPerPage: Int, query: String, contentType: String): Query =
        Query().also(AlgoliaQueryBuilder(page, hitsPerPage, this, query, contentType))

    // Hits whose item kind the layout does not know are left out.
    fun toSearchResult(response: ResponseSearch): SearchResult = SearchResult(
        hits = response.hits.mapNotNull { hit ->
            hitAdapter.fromJson(hit.json.toString())?.let { searchHit ->
                searchHit.item.mapItem()?.let { search2.SearchHit(it, SearchHitMetaData(searchHit.metadata.itemType)) }
            }
        },
        nbHits = response.nbHits,
        page = response.page,
        nbPages = response.nbPages,
        hitsPerPage = response.hitsPerPage,
    )
}
