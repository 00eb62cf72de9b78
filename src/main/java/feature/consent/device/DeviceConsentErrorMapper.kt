/*
 * Error handler for a Completable, in the shape onErrorResumeNext takes: a
 * DeviceConsentPartiallyUnsetException becomes normal completion, and any other error is passed on
 * unchanged.
 */
package feature.consent.device

import com.obnomex.feature.consent.device.domain.model.DeviceConsentPartiallyUnsetException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal object DeviceConsentErrorMapper : Function<Throwable, Completable> {
    override fun apply(throwable: Throwable): Completable =
        when (throwable) {
            is DeviceConsentPartiallyUnsetException -> Completable.complete()
            else -> Completable.error(throwable)
        }
}
