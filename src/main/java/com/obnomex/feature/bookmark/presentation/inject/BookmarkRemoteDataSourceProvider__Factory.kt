/*
 * Builds BookmarkRemoteDataSourceProvider for Toothpick: createInstance resolves the four
 * constructor arguments from the scope it is given and constructs a new provider on each call. All
 * annotation flags return false and getTargetScope returns its argument, so nothing here asks for
 * singleton, scoped or releasable handling.
 */
package com.obnomex.feature.bookmark.presentation.inject

import okhttp3.OkHttpClient

import bookmarkurl.BookmarkUrlProvider

import toothpick.Factory
import toothpick.Scope

public class BookmarkRemoteDataSourceProvider__Factory : Factory<BookmarkRemoteDataSourceProvider> {
  public override fun createInstance(scope: Scope): BookmarkRemoteDataSourceProvider {
    val targetScope = getTargetScope(scope)
    val parentScope0 = targetScope
    val parentScope1 = targetScope
    val parentScope2 = targetScope
    val parentScope3 = targetScope
    // The two Strings share a type and are told apart only by the qualifier name passed with the
    // class; each name must match the annotation's fully qualified name, and swapping them would
    // swap the values.
    val param0 = parentScope0.getInstance(String::class.java,"com.obnomex.utils.platform.inject.CustomerName") as String
    val param1 = parentScope1.getInstance(String::class.java,"com.obnomex.utils.platform.inject.PlatformCode") as String
    val param2 = parentScope2.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param3 = parentScope3.getInstance(BookmarkUrlProvider::class.java) as BookmarkUrlProvider
    return BookmarkRemoteDataSourceProvider(
      customerName = param0,
      platformCode = param1,
      httpClient = param2,
      urlProvider = param3,
    )
  }

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope
}
