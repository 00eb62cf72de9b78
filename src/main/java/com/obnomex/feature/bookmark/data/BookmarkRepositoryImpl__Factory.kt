/*
 * Lets Toothpick create BookmarkRepositoryImpl with its remote data source. The scope and
 * singleton flags match the class's @Singleton annotation, so one instance is shared.
 */
package com.obnomex.feature.bookmark.data

import com.obnomex.feature.bookmark.data.remote.BookmarkRemoteDataSource
import toothpick.Factory
import toothpick.Scope

class BookmarkRepositoryImpl__Factory : Factory<BookmarkRepositoryImpl> {
  override fun createInstance(scope: Scope): BookmarkRepositoryImpl {
    val parentScope = getTargetScope(scope)
    val param1 = parentScope.getInstance(BookmarkRemoteDataSource::class.java)
    return BookmarkRepositoryImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    // Targets the root scope, so the singleton and its data source resolve there whatever scope
    // made the request.
    return scope.rootScope
  }
}
