/*
 * Suspending helper that returns the session count read by the use case's cold-start count
 * supplier.
 */
package app.appsflyer

import com.obnomex.plugin.appsflyer.GetAppsflyerConfigUseCase

internal suspend fun GetAppsflyerConfigUseCase.AppsflyerConfigCoroutine() =
    coldStartCountSupplier.readSessionCount()
