package com.obnomex.feature.catalog.data.feature.pelmemex

import app.visibility.WatchedContentVisibilityApi

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode

import javax.inject.Inject

import okhttp3.OkHttpClient

import pelmemex.PelmeMexRepository

import com.obnomex.component.config.domain.Config

public class PelmeMexServer @Inject constructor(
  @PlatformCode
  public val platformCode: String,
  @CustomerName
  public val customerName: String,
  okHttpClient: OkHttpClient,
  config: Config
) : PelmeMexRepository {
  // Built on first use from the client and config.
  private val service: Lazy<*> = lazy { config.serviceFactory(okHttpClient, "pelmeMexBaseUrl").createService<WatchedContentVisibilityApi>() }
}
