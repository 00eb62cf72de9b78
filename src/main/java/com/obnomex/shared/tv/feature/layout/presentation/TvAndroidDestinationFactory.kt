package com.obnomex.shared.tv.feature.layout.presentation

import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragmentFactory
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import javax.inject.Inject

class TvAndroidDestinationFactory @Inject constructor(
        private val loadedAppDestinationProvider: LoadedAppDestinationProvider,
        private val config: Config,
        private val playerConfig: PlayerConfig,
        private val getLegalPageType: GetLegalPageTypeUseCase,
        private val zalraTiaFragmentFactory: ZalraTiaFragmentFactory
) : AndroidDestinationFactory {

    companion object {
        /**
         * When the launch value "inverseConsentsSettingsEntry" is 1, consent management and
         * privacy policy are swapped, keeping their activityArgs. Any other target, including
         * null, is returned unchanged.
         */
        fun invertConsentDestination(targetApp: Target.App?, config: Config): Target.App? {
            val app = config.appLaunchValues
            if (app.getRequiredValue("inverseConsentsSettingsEntry").toInt() == 1) {
                when (targetApp) {
                    is Target.App.IxviZoManagement -> return Target.App.AccountPrivacyPolicy(targetApp.activityArgs)
                    is Target.App.AccountPrivacyPolicy -> return Target.App.IxviZoManagement(targetApp.activityArgs)
                    else -> {}
                }
            }

            return targetApp
        }
    }
}
