package com.obnomex.feature.staticcontent.domain.server

import config.StaticContentConfig
import okhttp3.OkHttpClient
import javax.inject.Inject
import staticcontent.StaticContentServer

/**
 * Both dependencies are supplied through StaticContentServerImpl__Factory.
 */
class StaticContentServerImpl @Inject constructor(
        private val httpClient: OkHttpClient,
        private val config: StaticContentConfig) : StaticContentServer
