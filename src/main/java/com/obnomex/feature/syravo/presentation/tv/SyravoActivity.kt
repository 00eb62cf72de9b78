/*
 * Shows the syravo wall on TV and carries out what SyravoViewModel asks. onCreate injects the
 * dependencies from the activity's Toothpick scope and then starts two collectors. The state
 * collector leaves for the callback target or opens the partner store or offers. The choices
 * collector opens the device consent or the login screen. The Target in the intent under
 * EXTRA_CALLBACK_TARGET decides where the wall leaves to.
 */
package com.obnomex.feature.syravo.presentation.tv

import auth.AccountChildListener

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import androidx.lifecycle.lifecycleScope

import app.base.BaseActivity

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequests.mainLayoutRequest
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import com.obnomex.feature.syravo.presentation.EditChoice
import com.obnomex.feature.syravo.presentation.LoginChoice
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.component.navigation.domain.LoginDestination

import compat.getParcelableExtraCompat

import androidx.activity.result.contract.ActivityResultContracts

import scope.ScopeFactory

import kotlinx.coroutines.launch

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

import app.collections2.ListProvider

import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider

import toothpick.Toothpick
import toothpick.ktp.delegate.inject

class SyravoActivity : BaseActivity(), AccountChildListener {

    /**
     * The factory comes from the activity's Toothpick scope and is looked up only when the view
     * model is first read.
     */
    private val viewModel by viewModels<SyravoViewModel> {
        ScopeFactory.getScope(this).getInstance(ToothpickViewModelFactory::class.java)
    }

    /**
     * These delegates are filled by Toothpick.inject in onCreate, so they must not be read before
     * it runs.
     */
    private val syravoOfferLinkCodesProvider: ListProvider<String> by inject()
    private val partnerStoreDeeplinkProvider: PartnerStoreDeeplinkProvider by inject()
    private val navigationRequestLauncher: NavigationRequestLauncher by inject()

    /**
     * Registered as a field so it exists before the activity starts; whatever result comes back,
     * even a cancel, finishes the wall.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))

        setContentView(com.obnomex.feature.syravo.R.layout.activity_syravo)

        // closeScreen wins over launchExternalPartnerStore. After opening the store, the flag is
        // reset so the same state collected again does not reopen it.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state.closeScreen) {
                    launchTargetAndFinish()
                } else if (state.launchExternalPartnerStore) {
                    openOffersOrStore()
                    viewModel.onPartnerStoreLaunched()
                }
            }
        }
        lifecycleScope.launch {
            // Editing the consent opens the device consent again (its result finishes the wall); login opens the
            // login screen, and the wall closes once the user is signed in (closeScreen).
            viewModel.choices.collect { choice ->
                when (choice) {
                    // Choices other than these two do nothing here; PayChoice reaches the activity
                    // through the state, not this flow.
                    EditChoice -> resultLauncher.launch(DeviceConsentEntryActivity.createIntent(this@SyravoActivity, getTarget()))
                    LoginChoice -> navigationRequestLauncher.launch(this@SyravoActivity, NavigationRequest.DestinationRequest(LoginDestination(null)))
                    else -> Unit
                }
            }
        }
    }

    /**
     * A non-blank deeplink opens the partner store and finishes the wall; if no app handles it,
     * the wall stays open. Without one, the offers screen opens with eager set. For example, codes
     * [a, b] request WithOfferLink of that list, while an empty list requests All.
     */
    private fun openOffersOrStore() {
        val deeplink = partnerStoreDeeplinkProvider.getDeeplink()
        if (!deeplink.isNullOrBlank()) {
            try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))) } catch (e: ActivityNotFoundException) { return }
            finish()
        } else {
            val requestedOffers = syravoOfferLinkCodesProvider.getItems().run {
                if (isEmpty()) OffersDestination.RequestedOffers.All
                else OffersDestination.RequestedOffers.WithOfferLink(this)
            }
            navigationRequestLauncher.launch(
                context = this,
                navigationRequest = NavigationRequest.DestinationRequest(
                    destination = OffersDestination(
                        false,
                        requestedOffers = requestedOffers,
                        layoutTarget = getTarget(),
                    ),
                ),
                eager = true,
            )
        }
    }

    /**
     * The index and callback are ignored.
     */
    override fun openChild(index: Int, callback: AccountChildCallback?) {
        // Any child request leaves the syravo the same way as closing it.
        launchTargetAndFinish()
    }

    /**
     * A Target from the intent gives a TargetRequest; without one the main layout request is used,
     * and eager is set only in that case. The wall finishes either way.
     */
    private fun launchTargetAndFinish() {
        val navigationRequest = getTarget()?.let {
            NavigationRequest.TargetRequest(it)
        } ?: mainLayoutRequest()

        navigationRequestLauncher.launch(
            context = this,
            navigationRequest = navigationRequest,
            eager = getTarget() == null,
        )

        finish()
    }

    /**
     * Null when the intent carries no Target under EXTRA_CALLBACK_TARGET.
     */
    private fun getTarget(): Target? {
        return intent.getParcelableExtraCompat(EXTRA_CALLBACK_TARGET, Target::class.java)
    }

    companion object {
        const val EXTRA_CALLBACK_TARGET = "EXTRA_CALLBACK_TARGET"
    }
}
