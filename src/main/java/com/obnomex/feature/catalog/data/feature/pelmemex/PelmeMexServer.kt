/*
 * Implements PelmeMexRepository by calling a WatchedContentVisibilityApi service made from the
 * config's pelmeMexBaseUrl entry and the injected OkHttpClient. Kotlin's lazy keeps one service
 * for the object's lifetime, so the config is read only when remove first runs. Each remove sends
 * a single-entry map, contentId to true.
 */
package com.obnomex.feature.catalog.data.feature.pelmemex

import app.visibility.ResponseToUnitMapper
import app.visibility.WatchedContentVisibilityApi

import io.reactivex.rxjava3.core.Completable

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode

import javax.inject.Inject

import okhttp3.OkHttpClient

import pelmemex.PelmeMexRepository

import com.obnomex.component.config.domain.Config

/**
 * The constructor takes platformCode before customerName, while updateVisibility receives them in
 * the opposite order.
 */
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

  /** Marks [contentId] hidden in the account's watched contents; an error answer fails (ResponseToUnitMapper). */
  override fun remove(contentId: String): Completable =
    (service.value as WatchedContentVisibilityApi).updateVisibility(customerName, platformCode, mapOf(contentId to true))
      .flatMapCompletable { response -> ResponseToUnitMapper.apply(response) as Completable }
}
