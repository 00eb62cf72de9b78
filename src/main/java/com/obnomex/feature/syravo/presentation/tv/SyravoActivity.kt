package com.obnomex.feature.syravo.presentation.tv

import auth.AccountChildListener

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.base.BaseActivity

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.mainLayoutRequest
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.syravo.presentation.SyravoViewModel

import compat.getParcelableExtraCompat

import androidx.activity.result.contract.ActivityResultContracts

import injection.getScope

import kotlinx.coroutines.launch

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

import app.collections2.ListProvider

import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider

import toothpick.Toothpick
import toothpick.ktp.delegate.inject

class SyravoActivity : BaseActivity(), AccountChildListener {

    private val viewModel by viewModels<SyravoViewModel> {
        // The factory comes from the DI scope and is fetched only on first access to viewModel.
        getScope().getInstance(ViewModelProvider.Factory::class.java)
    }

    private val syravoOfferLinkCodesProvider: ListProvider<String> by inject()
    private val partnerStoreDeeplinkProvider: PartnerStoreDeeplinkProvider by inject()
    private val navigationRequestLauncher: NavigationRequestLauncher by inject()

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the state collection below, which reads the inject() delegates.
        Toothpick.inject(this, getScope())

        setContentView(com.obnomex.feature.syravo.R.layout.activity_syravo)

        lifecycleScope.launch {
            // closeScreen is checked first, so it wins when both flags are set.
            viewModel.state.collect { state ->
                if (state.closeScreen) {
                    launchTargetAndFinish()
                } else if (state.launchExternalPartnerStore) {
                    openOffersOrStore()
                }
            }
        }
    }

    private fun openOffersOrStore() {
        val deeplink = partnerStoreDeeplinkProvider.getDeeplink()
        // A null or blank deeplink falls back to in-app offers; only the store path finishes this
        // activity.
        if (!deeplink.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            finish()
        } else {
            // An empty code list requests all offers; otherwise only these codes.
            val requestedOffers = syravoOfferLinkCodesProvider.getItems().run {
                if (isEmpty()) OffersDestination.RequestedOffers.All
                else OffersDestination.RequestedOffers.WithOfferLink(this)
            }
            navigationRequestLauncher.launch(
                activity = this,
                navigationRequest = NavigationRequest.DestinationRequest(
                    destination = OffersDestination(
                        false,
                        requestedOffers = requestedOffers,
                        target = getTarget(),
                    ),
                ),
                newTask = true,
            )
        }
    }

    override fun openChild(index: Int, callback: AccountChildCallback?) {
        // Any child request leaves the syravo the same way as closing it.
        launchTargetAndFinish()
    }

    private fun launchTargetAndFinish() {
        // With a target it opens in the current task; without one, the main layout starts in a new
        // task.
        val navigationRequest = getTarget()?.let {
            NavigationRequest.TargetRequest(it)
        } ?: mainLayoutRequest()

        navigationRequestLauncher.launch(
            activity = this,
            navigationRequest = navigationRequest,
            newTask = getTarget() == null,
        )

        finish()
    }

    private fun getTarget(): Target? {
        // Null when the intent has no Target under EXTRA_CALLBACK_TARGET.
        return intent.getParcelableExtraCompat(EXTRA_CALLBACK_TARGET, Target::class.java)
    }

    companion object {
        const val EXTRA_CALLBACK_TARGET = "EXTRA_CALLBACK_TARGET"
    }
}
