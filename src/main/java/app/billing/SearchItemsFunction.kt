/*
 * Builds an RxJava function that turns a page request into one page of search items, plus a
 * callback that reports billing override failures. For each PageInfo, the search runs as a
 * coroutine on Dispatchers.Default. Its result goes through the extractor and then through
 * ItemsSliceMapper with the same pageInfo, and the resulting single is exposed as an Observable.
 */
package app.billing

import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import app.layout5.ItemsSliceMapper
import pagination.PageInfo
import kotlinx.coroutines.rx3.rxSingle
import search.result.ResultListFunctions
import search2.SearchResult
import com.obnomex.feature.search.data.SearchAlgoliaServer
import com.obnomex.feature.search.domain.usecase.GetSearchBlockItemsUseCase
import com.google.android.gms.internal.play_billing.zze
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

/**
 * The query, type and page limit are fixed once, and each apply call searches only the requested
 * page, so one function serves every page of the same search.
 */
internal fun SearchItemsFunction(
    useCase: GetSearchBlockItemsUseCase,
    sectionCode: String,
    query: String,
    itemType: String,
    pageLimit: Int,
) = Function<PageInfo, Observable<List<Item?>>> { pageInfo ->
    val page = pageInfo.page
    // The section's index; its name is read from the config on every call, so a config change
    // applies to the next page request.
    val indexName = sectionCode
    val server = useCase.repository as SearchAlgoliaServer
    // rxSingle is cold, so the search starts only when the returned Observable is subscribed, and
    // it starts again on each subscription.
    rxSingle(Dispatchers.Default) { server.search(indexName, query, itemType, page, pageLimit) }
        .map(ResultListFunctions.extractor as Function<SearchResult, List<Item>>)
        .map(ItemsSliceMapper(pageInfo, 1))
        .toObservable()
}

internal class BillingOverrideCallback(
    val billingClient: BillingConnection,
    val requestId: Int,
    val resultConsumer: Consumer<*>,
    val onDone: Runnable,
) {

    fun onFailure(e: Throwable) {
        // Timeouts and all other errors take separate branches, each with its own result code and
        // message.
        if (e is TimeoutException) {
            billingClient.logResult(114, 28, BillingResults.overrideFailed)
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            billingClient.logResult(107, 28, BillingResults.overrideFailed)
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        // Runs in both branches, after the failure has been logged.
        onDone.run()
    }
}
