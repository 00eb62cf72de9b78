/*
 * Splash step that asks the availability manager to check Google Play services, then reports
 * success with children allowed, whatever the check returns.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import android.content.Context
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import googleservices.GoogleApiAvailabilityManager
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class GooglePlayServicesTask @Inject constructor(
    private val context: Context,
    private val googleApiAvailabilityManager: GoogleApiAvailabilityManager
) : ExecutableCommand {

    /**
     * SingleFromCallable defers the check until subscription; an exception thrown by it surfaces
     * as an error of the Single, not as a failed result.
     */
    override fun execute(): Single<SplashTaskResult> =
        SingleFromCallable {
            // The availability result is ignored; it does not block the splash.
            googleApiAvailabilityManager.checkGooglePlayServicesAvailability(context)
            SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true)
        }
}
