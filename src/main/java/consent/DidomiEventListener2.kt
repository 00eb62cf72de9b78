/*
 * Turns Didomi consent events into calls to ten callbacks passed in at construction, by overriding
 * DefaultDidomiEventListener handlers. Each handler ignores its event object and only invokes its
 * callback. ConsentLifecycleObserver in mode 0 removes such a listener from Didomi on destroy.
 */
package consent

import com.obnomex.plugin.consent.didomi.presentation.DefaultDidomiEventListener
import app.consent.didomi.DidomiConsentAction
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent

/**
 * All parameters share one type and their order differs from the handlers below, so passing them
 * by position in the wrong order wires callbacks to the wrong events with no compile error.
 */
class DidomiEventListener2(
    val hidePreferencesCallback: DidomiConsentAction,
    val hideNoticeCallback: DidomiConsentAction,
    val consentChangedCallback: DidomiConsentAction,
    val noticeAgreeCallback: DidomiConsentAction,
    val noticeDisagreeCallback: DidomiConsentAction,
    val agreeToAllCallback: DidomiConsentAction,
    val disagreeToAllCallback: DidomiConsentAction,
    val showPreferencesCallback: DidomiConsentAction,
    val saveChoicesCallback: DidomiConsentAction,
    val showNoticeCallback: DidomiConsentAction
): DefaultDidomiEventListener() {

    override fun consentChanged(event: ConsentChangedEvent) {
        consentChangedCallback.invoke()
    }

    override fun hideNotice(event: HideNoticeEvent) {
        hideNoticeCallback.invoke()
    }

    override fun hidePreferences(event: HidePreferencesEvent) {
        hidePreferencesCallback.invoke()
    }

    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        noticeAgreeCallback.invoke()
    }

    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        noticeDisagreeCallback.invoke()
    }

    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        agreeToAllCallback.invoke()
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        disagreeToAllCallback.invoke()
    }

    /**
     * This handler and the next two all call saveChoicesCallback, so the callback cannot tell
     * purpose, SPI purpose and vendor saves apart.
     */
    override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {
        saveChoicesCallback.invoke()
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        saveChoicesCallback.invoke()
    }

    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
        saveChoicesCallback.invoke()
    }

    override fun showNotice(event: ShowNoticeEvent) {
        showNoticeCallback.invoke()
    }

    override fun showPreferences(event: ShowPreferencesEvent) {
        showPreferencesCallback.invoke()
    }

}
