/*
 * Injectable wrapper that exposes a Config instance through its config property.
 */
package com.obnomex.feature.bookmark.domain.tv.config

import com.obnomex.component.config.domain.Config

import javax.inject.Inject

class BookmarkDomainTvConfig
@Inject
constructor(
    val config: Config,
)
