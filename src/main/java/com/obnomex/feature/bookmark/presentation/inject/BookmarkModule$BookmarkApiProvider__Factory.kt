/*
 * Toothpick factory for the Retrofit API provider, taking the HTTP client and URL provider from
 * the scope that requests it. All its annotation flags return false, so the provider is neither
 * scoped nor kept as a singleton.
 */
package com.obnomex.feature.bookmark.presentation.inject

import bookmarkurl.BookmarkUrlProvider
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class `BookmarkModule$BookmarkApiProvider__Factory` : Factory<BookmarkModule.BookmarkApiProvider> {
  override fun createInstance(scope: Scope): BookmarkModule.BookmarkApiProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param2 = targetScope.getInstance(BookmarkUrlProvider::class.java) as BookmarkUrlProvider
    return BookmarkModule.BookmarkApiProvider(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Lookups start in the given scope, not the root scope that the data source factory uses, so a
    // child scope's own bindings for the client or URL provider are the ones picked.
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
