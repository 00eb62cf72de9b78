package testing

import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.activity.SplashActivity
import io.didomi.sdk.Didomi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/**
 * The device consent that the splash asked for ([consent]) covers it; the user refuses every purpose (the SDK stand-in
 * shows no notice); the consent screen's result goes back to the splash, which is shown again.
 */
fun refuseDeviceConsent(splashController: ActivityController<SplashActivity>, consent: ShadowActivity.IntentForResult) {
    val splash = splashController.get()
    splashController.pause().stop()
    Didomi.getInstance().setUserDisagreeToAll()
    val consentActivity = Robolectric.buildActivity(DidomiConsentActivity::class.java, consent.intent).setup().get()
    awaitValue { consentActivity.takeIf { it.isFinishing } }
    shadowOf(splash).receiveResult(consent.intent, shadowOf(consentActivity).resultCode, shadowOf(consentActivity).resultIntent)
    splashController.restart().resume()
}
