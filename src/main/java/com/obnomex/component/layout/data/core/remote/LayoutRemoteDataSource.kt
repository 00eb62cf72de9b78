/*
 * Talks to the remote layout API through Retrofit: layout requests are built here, block and
 * spotlight-modal fetches go to helper functions handed this instance, and per-section navigation
 * is loaded directly. One lazily built Moshi serves both the Retrofit converter and the error
 * parsing in handleResponse. Navigation comes through getNavigation, either called directly or
 * driven by section codes pushed into navigationRefresh, and each success is stored for its
 * section before that section is made current.
 */
package com.obnomex.component.layout.data.core.remote

import app.repository.LayoutRepository
import app.core2.runCatchingSuspend
import app.epg.EpgPresenterFactory
import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.data.core.model.ApiError
import com.obnomex.component.layout.domain.core.model.ApiErrorException
import com.obnomex.component.layout.domain.core.model.UnknownServerException
import com.obnomex.component.layout.domain.navigation.NavigationStoreConsumer
import com.obnomex.utils.coroutines.DispatcherProvider
import app.network.ConnectivityChecker
import com.obnomex.utils.platform.inject.CapacityToken
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Moshi
import content.metadata.ApiError2
import content.metadata.PaginationInfo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import log.Logger
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton
import app.layout11.LayoutApi
import app.layout11.LayoutMapper
import app.layout11.fetchBlockWithConnectivityCheck
import app.layout11.fetchSpotlightModalWithConnectivityCheck
import app.layout.flow.mapNavigationGroup
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import app.json.EnumAdapterFactory
import app.layout.json.LayoutJsonAdapters
import bag.Block
import com.obnomex.component.layout.data.core.model.ColorScheme
import com.obnomex.component.layout.data.core.model.LayoutBlock
import com.obnomex.component.layout.data.core.model.ThirdPartyBlock
import com.obnomex.component.layout.data.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.data.core.model.player.DrmType
import com.obnomex.component.layout.data.core.model.player.Quality
import json.PolymorphicBuilder
import json.adapters.ClassAdapterFactory

@Singleton
class LayoutRemoteDataSource @Inject constructor(
    httpClient: OkHttpClient,
    private val config: Config,
    @PlatformCode internal val platformCode: String,
    @CustomerName internal val customerName: String,
    @CapacityToken internal val capacityToken: String,
    internal val connectivityChecker: ConnectivityChecker,
    private val navigationStoreConsumer: NavigationStoreConsumer,
    dispatcher: DispatcherProvider
) : LayoutRepository,
    EpgPresenterFactory {

    companion object {
        const val DEFAULT_VALUE = 0

        // Returns the body of a successful response, otherwise throws the server error it carries
        private fun <T> handleResponse(source: LayoutRemoteDataSource, response: Response<T>): T {
            // Both checks matter: a 2xx with no body, such as 204, lands in the else branch, where
            // Retrofit gives no errorBody, so apiError stays null and UnknownServerException(204,
            // ...) is thrown.
            return if (response.isSuccessful && response.body() != null) {
                response.body()!!
            } else {
                val errorBody = response.errorBody()
                // Read through source because this companion function has no instance of its own;
                // malformed error JSON makes fromJson throw, and that exception escapes instead of
                // either server exception.
                val apiError = errorBody?.let {
                    source.moshiLazy.value.adapter(ApiError::class.java).fromJson(it.source())
                }
                if (apiError != null) {
                    throw ApiErrorException(ApiError2(apiError.error, apiError.message))
                } else {
                    throw UnknownServerException(response.code(), HttpException(response))
                }
            }
        }
    }

    /**
     * Built on first use of service, so layoutBaseUrl is read once for the singleton's life;
     * Retrofit rejects a base URL whose path doesn't end in '/'.
     */
    private val serviceLazy = lazy {
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(config.getString("layoutBaseUrl"))
            .addConverterFactory(MoshiConverterFactory.create(moshiLazy.value))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(LayoutApi::class.java)
    }
    internal val service: LayoutApi
        get() = serviceLazy.value

    // Section codes whose navigation has to be fetched again
    val navigationRefresh: PublishSubject<String> = PublishSubject.create()
    // The layout adapters, then the enum, list and block factories of LayoutFactory's layout Moshi (case 15)
    private val moshiLazy = lazy {
        // Declared after serviceLazy yet read in its lambda, which only works because that lambda
        // runs after construction; Moshi tries adapters in the order added, so those from
        // LayoutJsonAdapters win over the ones below.
        Moshi.Builder().also { LayoutJsonAdapters.registerAdapters(it) }
            .add(EnumAdapterFactory(ColorScheme::class.java, ColorScheme.DARK))
            .add(EnumAdapterFactory(Quality::class.java, Quality.UNKNOWN))
            .add(EnumAdapterFactory(DrmType::class.java, DrmType.UNKNOWN))
            .add(ClassAdapterFactory(Block::class.java))
            .add(ClassAdapterFactory(NavigationEntry::class.java))
            // Blocks are told apart by their "type" field.
            .add(PolymorphicBuilder.Builder(Block::class.java, "type")
                .withSubtype(LayoutBlock::class.java, "bffPaginated")
                .withSubtype(ThirdPartyBlock::class.java, "thirdParty")
                .build())
            .build()
    }

    /**
     * Runs once at construction; the subscription lasts for the singleton's life, and its onError
     * fires only if the subject itself fails, since request errors are completed away.
     */
    init {
        // switchMapSingle drops a navigation request still in flight when a newer section code
        // arrives, so only the latest refresh reaches the store. A failed request is logged and
        // skipped, and later codes are still processed.
        navigationRefresh
            .switchMapMaybe { getNavigation(it).toMaybe().doOnError(Logger::e).onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = Logger::e)
    }


    override suspend fun getLayout(
        section: String,
        type: String,
        id: String,
        version: Int,
        index: Int?,
        filter: String?
    ) = runCatchingSuspend {
        // Nothing is built until the connectivity check returns; anything thrown here or by the
        // mapper happens inside the runCatchingSuspend block.
        connectivityChecker.waitUntilConnected()
        LayoutMapper(section, type, id, version, index, filter).value
    }

    override suspend fun getBlock(
        section: String,
        type: String,
        id: String,
        blockId: String,
        paginationInfo: PaginationInfo
    ) = fetchBlockWithConnectivityCheck(this, section, type, id, blockId, paginationInfo)

    /**
     * If handleResponse throws inside map, the Single errors and neither store step runs. Storing
     * must come first: NavigationStore publishes what it holds for the code, so swapping the two
     * steps would publish the old list, or an empty one on a first fetch.
     */
    override fun getNavigation(sectionCode: String) =
        requestNavigation(sectionCode)
            .map { response -> handleResponse(this, response).map { it.mapNavigationGroup() } }
            .doOnSuccess { navigationStoreConsumer.setNavigation(sectionCode, it) }
            .doOnSuccess { navigationStoreConsumer.setCurrentSection(sectionCode) }

    /**
     * sectionCode is passed before programId, the reverse of this method's parameter order.
     */
    override suspend fun create(programId: String, sectionCode: String) =
        fetchSpotlightModalWithConnectivityCheck(this, sectionCode, programId)

    internal fun <T> handleResponse(response: Response<T>): T = handleResponse(this, response)

    /**
     * layoutNavigationName is read on every call; only the exact code "kids" uses the kids
     * endpoint, and any other code, "Kids" included, goes to the general one with the same
     * arguments.
     */
    private fun requestNavigation(sectionCode: String) =
        config.getString("layoutNavigationName").let { layoutNavigationName ->
            when (sectionCode) {
                "kids" -> service.getKidsNavigation(
                    customerName,
                    platformCode,
                    sectionCode,
                    capacityToken,
                    layoutNavigationName
                )

                else -> service.getNavigation(
                    customerName,
                    platformCode,
                    sectionCode,
                    capacityToken,
                    layoutNavigationName
                )
            }
        }

}
