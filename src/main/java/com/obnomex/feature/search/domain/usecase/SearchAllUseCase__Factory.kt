/*
 * Toothpick factory for SearchAllUseCase that pulls ten dependencies from the supplied scope and
 * hands them to the constructor. Three are looked up by type alone, while the paged-list factory
 * and six template-id strings are named bindings. Every annotation check returns false, so each
 * call yields a new, unscoped instance.
 */
package com.obnomex.feature.search.domain.usecase

import app.aldadex.AldaDexFactory as LegacyBlockPagedListFactory
import search.SearchRepository
import search.SearchResourceManager
import toothpick.Factory
import toothpick.Scope

class SearchAllUseCase__Factory : Factory<SearchAllUseCase> {
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): SearchAllUseCase {
    val targetScope = getTargetScope(scope)
    val repository = targetScope.getInstance(SearchRepository::class.java) as SearchRepository
    val resourceManager = targetScope.getInstance(SearchResourceManager::class.java) as SearchResourceManager
    val convertSearchResult = targetScope.getInstance(ConvertSearchResultUseCase::class.java) as ConvertSearchResultUseCase
    // The name is the qualifier annotation's fully qualified class name, so the binding must be
    // registered under that same qualifier or this lookup will not find it.
    val blockPagedListFactory = targetScope.getInstance(LegacyBlockPagedListFactory::class.java, "com.obnomex.feature.search.domain.annotation.SearchBlockPagedListFactory") as LegacyBlockPagedListFactory
    // The six template ids are all String, so only the name tells them apart; swapping two names
    // here would silently hand one content type's template id to another parameter.
    val programTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchProgramContentTemplateId") as String
    val podcastTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchPodcastContentTemplateId") as String
    val audiobookTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchAudiobookContentTemplateId") as String
    val longClipTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchLongClipContentTemplateId") as String
    val shortClipTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchShortClipContentTemplateId") as String
    val playlistTemplateId = targetScope.getInstance(String::class.java, "com.obnomex.feature.search.domain.annotation.SearchPlaylistContentTemplateId") as String
    // Arguments are positional and must follow the constructor's parameter order.
    return SearchAllUseCase(
      repository, 
      resourceManager, 
      convertSearchResult, 
      blockPagedListFactory, 
      programTemplateId, 
      podcastTemplateId, 
      audiobookTemplateId, 
      longClipTemplateId, 
      shortClipTemplateId, 
      playlistTemplateId
    )
  }
}
