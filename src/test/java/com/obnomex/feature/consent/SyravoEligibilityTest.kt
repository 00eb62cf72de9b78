package com.obnomex.feature.consent

import com.obnomex.feature.consent.device.domain.usecase.ResolveDeviceConsentRefuseActionUseCase
import com.obnomex.feature.consent.device.domain.usecase.ResolveDeviceConsentRefuseActionUseCase.Action
import com.obnomex.plugin.sfr.domain.SfrPartnerDataProvider
import fr.m6.m6replay.common.consent.SixPlaySyravoEligibilityProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.sfr.user.SfrPartnerData
import subscription.ExternalSubscriptionAccessConfig
import com.obnomex.plugin.sfr.inject.SfrModule.SfrExternalSubscriptionAccessConfigProvider
import toothpick.config.Module
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/**
 * What follows a refused device consent (ResolveDeviceConsentRefuseActionUseCase): the syravo wall, unless the
 * user's own or partner offers include a syravo offer. Partner offers are the SFR rights the app-launch maps to
 * offer codes.
 */
@RunWith(RobolectricTestRunner::class)
class SyravoEligibilityTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also {
            applyConfig(it, mapOf("externalSubscriptionAccessMapping" to """{"partner-max":"$syravoOffer","partner-sport":"sport"}"""))
            // The start reads the partner mapping once, from the bundled app-launch, which names none (initialize makes the
            // HTTP client, whose SFR header holds the mapping); a start whose app-launch named it reads it as from this config.
            it.installTestModules(object : Module() {
                init {
                    bind(ExternalSubscriptionAccessConfig::class.java).toProvider(SfrExternalSubscriptionAccessConfigProvider::class.java).providesSingleton()
                }
            })
        }

    private val syravoOffer get() = SixPlaySyravoEligibilityProvider.syravoOfferCodes.first()

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    private fun refused(rights: Map<String, Boolean>, hasRequiresConsent: Boolean = true): Action {
        scope.getInstance(SfrPartnerDataProvider::class.java).savePartnerData(SfrPartnerData("p-1", null, rights))
        return scope.getInstance(ResolveDeviceConsentRefuseActionUseCase::class.java).invoke(hasRequiresConsent)
    }

    @Test
    fun aUserWithoutASyravoOfferGetsTheWall() {
        assertEquals(Action.OPEN_SYRAVO_WITH_REQUIRES_CONSENT, refused(emptyMap()))
        assertEquals(Action.OPEN_SYRAVO_WITH_REQUIRES_CONSENT, refused(mapOf("partner-sport" to true, "partner-max" to false)))
    }

    @Test
    fun aPartnerSyravoOfferGoesOnWithoutConsent() {
        assertEquals(Action.OPEN_TARGET_WITHOUT_CONTINUAL, refused(mapOf("partner-max" to true)))
        assertEquals(Action.DO_NOTHING, refused(mapOf("partner-max" to true), hasRequiresConsent = false))
    }
}
