package testing

import app.config5.ConfigStateConsumer
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.utils.platform.inject.ApplaunchBaseUrl
import com.sun.net.httpserver.HttpExchange
import io.didomi.sdk.Didomi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import toothpick.Scope
import toothpick.config.Module

/** The config's mapping of the consent SDK's purposes ("purpose_<type>") to the app's consent types. */
val purposeIdsMapping = "didomiPurposeIdsMapping" to listOf("adTargeting", "adTargetingDataSharing", "analytics", "personalization",
    "personalizedCommunication", "multiDeviceMatching", "emailBasedIdentity", "externalIdentitySharing")
    .joinToString(",", "{", "}") { """"purpose_$it":"$it"""" }

/** The time server's answer to the splash's time task (its query is _rnd=…); null for any other request. */
fun HttpExchange.serverTime(): String? =
    if (requestURI.rawQuery?.startsWith("_rnd=") == true) """{"timestamp":${System.currentTimeMillis() / 1000}}""" else null

/**
 * This rule's scope, set for a test that runs the splash: the layouts (navigation "tv"), time and users servers at its
 * server, and [more]. The app-launch setting points at its server too, which serves no app-launch, so the splash's config
 * load finds no keys: these values are put back each time the loader stores a config without them.
 */
fun ServedScope.splashScope(more: Map<String, String> = emptyMap()): Scope {
    val baseUrl = server.baseUrl
    scope.installTestModules(object : Module() {
        init { bind(String::class.java).withName(ApplaunchBaseUrl::class.java).toInstance(baseUrl) }
    })
    val config = mapOf("layoutBaseUrl" to baseUrl, "layoutNavigationName" to "tv", "timeBaseUrl" to baseUrl,
        "usersBaseUrl" to baseUrl, "applaunchReloadTime" to "3600", "edgeToEdgeEnabled" to "0") + more
    return scope.also {
        applyConfig(it, config)
        val store = (it.getInstance(ConfigStateConsumer::class.java) as ConfigStateStore).store
        store.filter { state -> "timeBaseUrl" !in state.configState.configValues }
            .subscribe { state -> store.onNext(state.copy(configState = state.configState.copy(configValues = state.configState.configValues + config))) }
    }
}

/**
 * The device consent that the splash asked for ([consent]) covers it; the user has refused every purpose (with the
 * choice made, the SDK stand-in shows no notice); the consent screen's result goes back to the splash, which is shown again.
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
