/*
 * Logs out on TV as one Completable: revoke this device on the server, sign out through the
 * Connector, then report the disconnection. A revocation error is tracked and swallowed so that
 * sign-out still runs. A sign-out error ends the chain and skips the final report.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import android.content.Context
import authinfo.AuthenticationInformationRepository
import com.obnomex.feature.devicesmanagementcenter.data.repository.DevicesRepositoryImpl
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import repository.DevicesRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import authentication.LogoutUserUseCase
import app.network.Connector
import javax.inject.Inject

class TvLogoutUserUseCase @Inject constructor(
    val context: Context,
    private val authenticationRepository: Connector,
    private val devicesRepository: DevicesRepository,
    val taggingPlan: DevicesManagementCenterTaggingPlan,
    authenticationInformationRepository: AuthenticationInformationRepository
) : LogoutUserUseCase {

    /**
     * Requires DevicesRepository to be DevicesRepositoryImpl, or the cast inside throws.
     */
    override fun logout(): Completable {
        // Removes the current device from the server before logging out locally.
        val devicesServer = (devicesRepository as DevicesRepositoryImpl).devicesServer
        // The revoke call and its customerName and platformCode arguments are evaluated when
        // logout() runs. The returned value is dropped, and an exception from handleResponse fails
        // this step.
        val removeCurrentDevice = Completable.fromSingle(
            devicesServer.devicesApi.revokeCurrentDevice(devicesServer.customerName, devicesServer.platformCode)
                .map { devicesServer.handleResponse(it) }
        )
        return removeCurrentDevice
            .doOnError { taggingPlan.onDeviceRemovalError(it) }
            .onErrorResumeNext { Completable.complete() }
            .andThen(rxCompletable { authenticationRepository.signOut() })
            .andThen(Completable.fromAction { taggingPlan.onDeviceManagementCenterUserDisconnected() })
    }
}
