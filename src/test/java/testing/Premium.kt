package testing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.core.os.bundleOf
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subscription host shown on all offers (from the settings), once its offers child's state is one that [loaded] accepts. */
fun showOffersHost(loaded: (ViewState?) -> Boolean): TvPremiumSubscriptionFragment {
    val host = TvPremiumSubscriptionFragment().apply {
        arguments = bundleOf("argOrigin" to PremiumSubscriptionOrigin.SETTINGS, "argInitialRequestedOffers" to InitialRequestedOffers.All,
            "argInitialScreen" to PremiumSubscriptionInitialScreen.Offers)
    }
    showFragment(host)
    idleUntil { host.offersChild()?.let { loaded(it.viewModel.state.value) } == true }
    return host
}

/** The host's offers child, while it shows one. */
fun TvPremiumSubscriptionFragment.offersChild(): DefaultPremiumOffersFragment? =
    childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull()

/**
 * The device's Google Play services and Play store, as a TV has them: their packages present to the app, at the Play
 * services library's version, signed with the Google certificate that the library checks them against (the first of
 * its own table of Google certificates, which it holds under short names).
 */
fun installPlayServices() {
    val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
    val google = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    listOf("com.google.android.gms", "com.android.vending").forEach { name ->
        packageManager.installPackage(PackageInfo().apply {
            packageName = name
            @Suppress("DEPRECATION")
            versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(google))
            applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM; enabled = true }
        })
    }
}
