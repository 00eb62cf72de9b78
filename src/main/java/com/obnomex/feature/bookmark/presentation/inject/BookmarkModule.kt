package com.obnomex.feature.bookmark.presentation.inject

import bookmark.data.BookmarkApi
import bookmark.data.BookmarkRepository
import bookmarkurl.BookmarkUrlProvider
import com.obnomex.feature.bookmark.data.BookmarkRepositoryImpl
import com.obnomex.feature.bookmark.presentation.BookmarkUrlProviderImpl
import helpers.Helpers
import interceptor.InterceptorFactory
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import platform.Platform
import service.ServiceBuilder
import toothpick.config.Module
import url.UrlFactory

class BookmarkModule : Module() {

    init {
        // One URL provider is kept for the lifetime of the scope.
        bind(BookmarkUrlProvider::class.java).to(BookmarkUrlProviderImpl::class.java).singleton()
        // Built by BookmarkApiProvider and not marked singleton in this binding.
        bind(BookmarkApi::class.java).toProvider(BookmarkApiProvider::class.java)
        // Callers asking for BookmarkRepository get BookmarkRepositoryImpl, not
        // BookmarkRemoteDataSource.
        bind(BookmarkRepository::class.java).to(BookmarkRepositoryImpl::class.java)
    }

    class BookmarkApiProvider @Inject constructor(private val httpClient: OkHttpClient, private val urlProvider: BookmarkUrlProvider) : Provider<BookmarkApi> {
        override fun get(): BookmarkApi {
            return Helpers.createService(
                Platform.DEFAULT,
                ServiceBuilder().apply {
                    // The base URL is read each time get() runs, not when the module is created.
                    baseUrl(UrlFactory.fromUrl(urlProvider.getUrl()))
                    client = httpClient
                    addInterceptor(InterceptorFactory.create())
                },
                BookmarkApi::class.java
            )
        }
    }
}
