package consent.didomi.mapping

import com.obnomex.component.config.domain.Config as Config2
import app.consent5.NotSetConsent
import app.dispatch4.MultiDispatcher
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import consent.DidomiAction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// mapperType 0 resolves whether the TCF consent is set, any other value maps that result to a consent state.
class DidomiConsentStateMapper(
    private val provider: DidomiDeviceConsentStateProvider,
    private val mapperType: Int,
) : Function<Any, Single<out Any>> {

    /**
     * Input must match mapperType: a Config2 for 0, a Boolean otherwise, or the cast throws
     * ClassCastException.
     */
    override fun apply(input: Any): Single<out Any> {
        return when (mapperType) {
            0 -> {
                input as Config2
                val isTcfConsentSetUseCase = provider.didomiIsTcfConsentSetUseCase
                // Only the first event is used; if the subject completes without emitting, the
                // Single fails with NoSuchElementException.
                isTcfConsentSetUseCase.repository.eventSubject
                    .firstOrError()
                    .flatMap(DidomiAction.INIT_CHECK)
                    .map(DidomiAction.SHOULD_COLLECT)
                    .map(MultiDispatcher(isTcfConsentSetUseCase, 3))
            }
            else -> {
                val isConsentSet = input as Boolean
                if (isConsentSet) {
                    // Fails if the fetcher emits no value or more than one.
                    provider.deviceConsentFetcher.get()
                        .singleOrError()
                        .flatMap(DidomiDeviceConsentUpdateMapper(provider))
                } else {
                    // When consent is not set, device consents are never fetched.
                    Single.just(NotSetConsent)
                }
            }
        }
    }
}
