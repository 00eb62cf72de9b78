/*
 * Toothpick module that makes injecting InitialRequestedOffersValue yield
 * DefaultInitialRequestedOffersValueImpl.
 */
package onboarding.di

import offers.InitialRequestedOffersValue
import com.obnomex.feature.onboarding.presentation.DefaultInitialRequestedOffersValueImpl
import toothpick.config.Module

class InitialRequestedOffersModule : Module() {
    init {
        bind(InitialRequestedOffersValue::class.java).to(DefaultInitialRequestedOffersValueImpl::class.java)
    }
}
