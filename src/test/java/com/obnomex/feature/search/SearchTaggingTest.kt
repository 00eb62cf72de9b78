package com.obnomex.feature.search

import android.os.Looper
import app.di3.TrackingDispatcher
import com.obnomex.component.analytics.search.SearchTaggingPlan
import com.obnomex.feature.search.presentation.SearchViewModel
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionContract
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.applyConfig
import testing.idleUntil
import testing.openStartScope
import toothpick.Toothpick

/**
 * The search screen's view model as the start scope makes it, its tagging plan being TrackingDispatcher: a query
 * typed on the layout search reaches the app's search tagging plans once the typing pauses, trimmed; a query
 * shorter than the app launch's minimum is searched and tagged nowhere; the query reaches the Tealium plan that the start
 * adds, as its search_bar event with the search term. TornadoModule gives the view model's search paging.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTaggingTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())
    private val queries = LinkedBlockingQueue<String>()
    private val plan = object : SearchTaggingPlan {
        override fun reportSearchBarClick() = Unit
        override fun reportSearchQuery(query: String) { queries.add(query) }
        override fun reportSearchResultsLoaded() = Unit
    }

    @After
    fun tearDown() {
        TrackingDispatcher.taggingPlans.removeIf { it === plan }
        Toothpick.reset()
    }

    @Test
    fun aPausedQueryIsTaggedTrimmedAndATooShortOneIsNot() {
        applyConfig(scope, mapOf("searchImplementation" to "layout", "searchMinQueryLength" to "4"))
        TrackingDispatcher.addTaggingPlan(plan)
        val viewModel = scope.getInstance(SearchViewModel::class.java)
        viewModel.sectionCode = "main"

        viewModel.updateQuery("new")
        assertEquals(null, queries.poll(1500, TimeUnit.MILLISECONDS))
        viewModel.updateQuery("ne")
        viewModel.updateQuery(" news ")

        assertEquals("news", queries.poll(5, TimeUnit.SECONDS))
        assertEquals(null, queries.poll(1, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.getResults().value)
    }

    @Test
    fun aQueryReachesTealiumAsItsSearchTerm() {
        applyConfig(scope, mapOf("searchImplementation" to "layout"))
        val tealium = TrackingDispatcher.taggingPlans.filterIsInstance<TealiumTaggingPlan>().single()
        val viewModel = scope.getInstance(SearchViewModel::class.java)
        viewModel.sectionCode = "main"
        // The view model subscribes to its queries on an IO thread: a query typed before that is searched by no one.
        idleUntil { viewModel.queryRelay.hasObservers() }

        viewModel.updateQuery("reef")

        val searched = { tealium.tracker?.tracked.orEmpty().toList().filterIsInstance<TealiumEvent>().filter { it.name == "search_bar" } }
        idleUntil { searched().isNotEmpty() }
        assertEquals(listOf("reef"), searched().map { it.data["search_term"] })
    }

    /** The user's subscriptions, as the premium repository holds them, are counted in the user data of each Tealium tag. */
    @Test
    fun theSearchResultsTagCountsTheUsersSubscriptions() {
        applyConfig(scope, emptyMap())
        val tealium = TrackingDispatcher.taggingPlans.filterIsInstance<TealiumTaggingPlan>().single()
        val offer = SubscribableOffer("max", "v-max", null, title = "Max", features = emptyList(), publicationDateEnd = null, extra = null,
            subscriptionMethod = SubscriptionMethod.NotSubscribable(SubscriptionMethod.NotSubscribable.Reason.NONE_FROM_BACKEND), offerLinkCode = null, offerChangeEnabled = null)
        val contract = SubscriptionContract("c-1", "s", "v-max", 0, null, null, null, true, true, null, null)
        (scope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepositoryImpl)
            .updateState(listOf(Subscription(offer, contract, listOf(contract), null, Subscription.SubscriptionMethod.Partner("box"), null)), emptyList(), null)

        tealium.reportSearchResultsLoaded()

        val views = { tealium.tracker?.tracked.orEmpty().toList().filterIsInstance<TealiumView>().filter { it.name == "search_results" } }
        idleUntil { views().isNotEmpty() }
        assertEquals("1" to "first", views().single().data["user_offers_number"] to views().single().data["user_offer"])
    }
}
