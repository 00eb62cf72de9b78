package app.layout5

import com.obnomex.component.layout.domain.core.model.Target
import io.reactivex.rxjava3.core.Completable

/**
 * Handles a layout redirection whose target revokes this device.
 */
interface HandleLayoutRedirectionActionForRevokeDeviceUseCase {
    operator fun invoke(target: Target.App.RevokeDevice): Completable
}
