/*
 * Turns the zipped pair of purchase retrievability and bundle strings into a Success state holding
 * a LandingModel. Claim title and subtitle come from the strings and are null when no strings
 * arrived. The sign-in and create-account texts come from Android resources through the resource
 * provider's context, which must be an AndroidLandingResourceProvider.
 */
package com.obnomex.feature.landing.presentation

import kotlin.Pair
import app.handlers.LandingModel
import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.feature.landing.presentation.tv.AndroidLandingResourceProvider
import io.reactivex.rxjava3.functions.Function

internal class LandingStateMapper(val viewModel: LandingViewModel
) : Function<Pair<Boolean, BundleStrings?>, LandingViewModel.State> {
    override fun apply(t: Pair<Boolean, BundleStrings?>): LandingViewModel.State {
        val (canRetrieve, strings) = t
        val landingResourceProvider = viewModel.landingResourceProvider as AndroidLandingResourceProvider
        val context = landingResourceProvider.context
        // The restore action text is set only when the landing_display_restore_subscription flag
        // is true. LandingViewModel uses the same flag to decide whether canRetrieve can be true.
        val model = LandingModel(
                claimTitle = strings?.landingClaimTitle,
                claimSubtitle = strings?.landingClaimSubtitle,
                inciter = context.getString(R.string.landing_action_sub_sign_in),
                subInciter = context.getString(R.string.landing_action_sub_create_account),
                actionText = if ((viewModel.landingConfig as LandingConfigImpl).context.resources
                                .getBoolean(R.bool.landing_display_restore_subscription)) {
                    context.getString(R.string.landing_action_sub_restore_my_subscription)
                } else {
                    null
                },
                canRetrieve = canRetrieve)
        return LandingViewModel.State.Success(model)
    }
}
