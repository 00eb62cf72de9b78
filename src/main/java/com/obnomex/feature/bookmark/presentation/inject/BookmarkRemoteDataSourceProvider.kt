/*
 * Supplies a BookmarkRepository as a javax.inject Provider: each get call builds a new repository
 * from the injected customer name and platform code. The HTTP client and URL provider are not
 * passed to it directly; they stay on this object as public properties.
 */
package com.obnomex.feature.bookmark.presentation.inject

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import bookmarkurl.BookmarkUrlProvider

import lambda.ProviderLambda

import bookmark.data.BookmarkRepository

public class BookmarkRemoteDataSourceProvider @Inject constructor(
  @CustomerName
  public val customerName: String,
  @PlatformCode
  public val platformCode: String,
  public val httpClient: OkHttpClient,
  public val urlProvider: BookmarkUrlProvider
) : Provider<BookmarkRepository> {
  // The lambda captures this provider so the client and URL provider are read when it runs.
  public override fun `get`(): BookmarkRepository =
      BookmarkRepository(
    customerName = customerName,
    platformCode = platformCode,
    ProviderLambda(this, 12)
  )
}
