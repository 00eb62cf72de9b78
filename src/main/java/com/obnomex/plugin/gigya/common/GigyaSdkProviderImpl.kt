/*
 * Hands out one Gigya SDK instance, created on first demand. getSdk returns the cached field when
 * it is set; otherwise it takes the mutex, binds the SDK to the application on the main dispatcher
 * and stores the instance.
 */
package com.obnomex.plugin.gigya.common

import android.app.Application
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.account.models.GigyaAccount
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import gigya.continuation.GigyaSdkProvider

@Singleton
class GigyaSdkProviderImpl @Inject constructor(
  dispatcher: DispatcherProvider,
  val application: Application,
  val config: Config
) : GigyaSdkProvider {

  private val mutex = Mutex()

  /**
   * Volatile so a value stored after setup is seen by callers reading it on other threads without
   * the lock.
   */
  @Volatile
  var gigya: Gigya<GigyaAccount>? = null

  override suspend fun getSdk(): Gigya<GigyaAccount> {
    val currentGigya = gigya
    if (currentGigya != null) {
      return currentGigya
    }

    mutex.withLock {
      // The SDK is set up on the main thread
      return withContext(Dispatchers.Main) {
        Gigya.setApplication(application)
        Gigya.getInstance().also { gigya = it }
      }
    }
  }
}
