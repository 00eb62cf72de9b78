/*
 * Toothpick module that wires the bookmark feature: the URL provider is bound as a singleton, the
 * API comes from a Retrofit provider, and the repository interface maps to its implementation. The
 * provider builds Retrofit from the injected base URL and OkHttpClient, uses Moshi for JSON, and
 * makes calls return RxJava3 types that subscribe on the IO scheduler.
 */
package com.obnomex.feature.bookmark.presentation.inject

import bookmark.data.BookmarkApi
import bookmark.BookmarkRepository
import bookmarkurl.BookmarkUrlProvider
import com.obnomex.feature.bookmark.data.BookmarkRepositoryImpl
import com.obnomex.feature.bookmark.presentation.BookmarkUrlProviderImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import toothpick.config.Module

class BookmarkModule : Module() {

    init {
        bind(BookmarkUrlProvider::class.java).to(BookmarkUrlProviderImpl::class.java).singleton()
        // Binding to a provider class lets Toothpick inject BookmarkApiProvider's constructor and
        // then call get() for the API.
        bind(BookmarkApi::class.java).toProvider(BookmarkApiProvider::class.java)
        bind(BookmarkRepository::class.java).to(BookmarkRepositoryImpl::class.java)
    }

    class BookmarkApiProvider @Inject constructor(private val httpClient: OkHttpClient, private val urlProvider: BookmarkUrlProvider) : Provider<BookmarkApi> {
        override fun get(): BookmarkApi {
            return Retrofit.Builder().apply {
                    // toHttpUrl throws IllegalArgumentException for a string that is not an http
                    // or https URL, and Retrofit rejects a base URL whose path does not end in
                    // "/".
                    baseUrl(urlProvider.baseUrl.toHttpUrl())
                    client(httpClient)
                    addConverterFactory(MoshiConverterFactory.create())
                }
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BookmarkApi::class.java)
        }
    }
}
