/*
 * Supplies the bookmark base URL, read once at construction from the config key bookmarkBaseUrl;
 * the injected Config must be a ConfigImpl.
 */
package com.obnomex.feature.bookmark.presentation

import com.obnomex.component.config.domain.ConfigImpl

import javax.inject.Inject

import com.obnomex.component.config.domain.Config

import bookmarkurl.BookmarkUrlProvider

public class BookmarkUrlProviderImpl @Inject constructor(config: Config) : BookmarkUrlProvider {
    override val baseUrl: String = (config as ConfigImpl).getString("bookmarkBaseUrl")
}
