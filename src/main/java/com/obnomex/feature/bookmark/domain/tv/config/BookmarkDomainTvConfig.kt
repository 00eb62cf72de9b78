package com.obnomex.feature.bookmark.domain.tv.config

import config.Config

import javax.inject.Inject

/**
 * Lets Config be injected by this type into the TV bookmark use cases.
 */
class BookmarkDomainTvConfig
@Inject
constructor(
    val config: Config,
)
