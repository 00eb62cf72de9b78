/*
 * Lets Toothpick build ContentRatingRepositoryImpl. createInstance resolves a ContentRatingServer
 * and a LocalContentRatingProvider from the requesting scope and passes them to the constructor.
 * Every flag method returns false, so the class carries no scope, singleton or releasable
 * annotation.
 */
package com.obnomex.component.contentrating.data.repository

import com.obnomex.component.contentrating.data.api.ContentRatingServer
import com.obnomex.component.contentrating.data.localstorage.LocalContentRatingProvider
import toothpick.Factory
import toothpick.Scope

class ContentRatingRepositoryImpl__Factory : Factory<ContentRatingRepositoryImpl> {

  override fun createInstance(scope: Scope): ContentRatingRepositoryImpl {
    val activeScope = getTargetScope(scope)
    // The server is resolved first and the local provider second, the same order as the
    // constructor's parameters; swapping them would not compile, since their types differ.
    val param1 = activeScope.getInstance(ContentRatingServer::class.java)
    val param2 = activeScope.getInstance(LocalContentRatingProvider::class.java)
    return ContentRatingRepositoryImpl(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
