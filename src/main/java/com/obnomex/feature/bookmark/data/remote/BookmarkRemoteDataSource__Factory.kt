/*
 * Toothpick factory that builds the bookmark remote data source in the root scope, taking the API
 * and two qualified strings from it. Its flags report scope and singleton annotations, so one
 * shared instance lives in the root scope.
 */
package com.obnomex.feature.bookmark.data.remote

import bookmark.data.BookmarkApi
import toothpick.Factory
import toothpick.Scope

class BookmarkRemoteDataSource__Factory : Factory<BookmarkRemoteDataSource> {
  override fun createInstance(scope: Scope): BookmarkRemoteDataSource {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BookmarkApi::class.java) as BookmarkApi
    // Both strings have the same type and are told apart only by qualifier name; param2 and param3
    // must follow the constructor's customerName, platformCode order.
    val param2 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName") as String
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String
    return BookmarkRemoteDataSource(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Resolves in the root scope whichever scope asked, so every child scope gets the same
    // instance.
    return scope.getRootScope()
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
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
