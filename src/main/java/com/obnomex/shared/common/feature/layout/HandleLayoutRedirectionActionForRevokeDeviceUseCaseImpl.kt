/*
 * Handles the revoke-device redirection target by logging the user out and, once logout completes,
 * reporting the disconnection to the device management tagging plan.
 */
package com.obnomex.shared.common.feature.layout

import authentication.LogoutUserUseCase
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import javax.inject.Inject
import app.layout5.HandleLayoutRedirectionActionForRevokeDeviceUseCase
import com.obnomex.component.layout.domain.core.model.Target
import io.reactivex.rxjava3.core.Completable

class HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl @Inject constructor(
    private val logoutUserUseCase: LogoutUserUseCase,
    private val devicesManagementCenterTaggingPlan: DevicesManagementCenterTaggingPlan
) : HandleLayoutRedirectionActionForRevokeDeviceUseCase {
    /**
     * The tag fires only on successful completion; a logout error skips it and reaches the
     * subscriber, and nothing runs until the Completable is subscribed.
     */
    override fun invoke(target: Target.App.RevokeDevice): Completable =
        logoutUserUseCase.logout()
            .doOnComplete { devicesManagementCenterTaggingPlan.onDeviceManagementCenterUserDisconnected() }
}
