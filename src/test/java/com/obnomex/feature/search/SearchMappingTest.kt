package com.obnomex.feature.search

import com.algolia.search.model.response.ResponseSearch
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.feature.search.data.SearchAlgoliaServer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.SearchRepository
import testing.openStartScope
import toothpick.Toothpick

/**
 * The search server the search module binds: the query it sends for one kind of content, and how it reads the
 * answer. The Algolia client's hosts derive from the application id alone (https, on Algolia's domains), so no
 * setting the code reads can point it at this machine: the request itself is not sent here.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMappingTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())
    private val server get() = scope.getInstance(SearchRepository::class.java) as SearchAlgoliaServer

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    private fun hit(id: String, type: String) = """{"objectID":"o-$id","item":{"itemType":"classic","itemContent":{"id":"$id",
        |"title":"Title $id","secondaryActions":[],"actionLinks":[],"pictos":[]}},"metadata":{"item_type":"$type"}}""".trimMargin()

    @Test
    fun queryAsksOnePageOfOneContentKindOnThisPlatform() {
        val query = server.createQuery(page = 2, hitsPerPage = 20, query = "news", contentType = "program")

        assertEquals(Triple("news", 2, 20), Triple(query.query, query.page, query.hitsPerPage))
        assertEquals(listOf(listOf("metadata.item_type:program"), listOf("metadata.platforms_assets:${server.platform}")), query.facetFilters)
    }

    @Test
    fun hitsAreReadAsLayoutItemsWithTheirKindAndThePagingKept() {
        val response = Json { ignoreUnknownKeys = true }.decodeFromString(ResponseSearch.serializer(),
            """{"hits":[${hit("a", "program")},${hit("b", "long_media")}],"nbHits":41,"page":1,"nbPages":3,"hitsPerPage":20}""")

        val result = server.toSearchResult(response)

        assertEquals(listOf("a" to "program", "b" to "long_media"), result.hits.map { (it.item as ClassicItem).id to it.metadata.itemType })
        assertEquals(listOf(41, 1, 3, 20), listOf(result.nbHits, result.page, result.nbPages, result.hitsPerPage))
    }
}
