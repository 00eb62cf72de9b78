/*
 * Gives the Didomi SDK a listener with a handler for every event type it imports, and no handler
 * acts on its event. The class is open. Handlers for consent change, notice show and hide, and the
 * notice agree and disagree clicks can be overridden. So can preferences show and hide, agree or
 * disagree to all, and every save-choices click. All other handlers are final, so subclasses
 * cannot hook readiness, sync, language, signature, view, category, purpose, vendor or error
 * events.
 */
package com.obnomex.plugin.consent.didomi.presentation

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.DcsSignatureErrorEvent
import io.didomi.sdk.events.DcsSignatureReadyEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.IntegrationErrorEvent
import io.didomi.sdk.events.LanguageUpdateFailedEvent
import io.didomi.sdk.events.LanguageUpdatedEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewSPIPurposesEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewSPIPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.events.SyncReadyEvent
import io.didomi.sdk.events.SyncUserChangedEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import javax.inject.Inject
import log.Logger

// Every callback only touches the shared Logger instance; the event itself is ignored.
open class DefaultDidomiEventListener @Inject constructor() : DidomiEventListener {

    /**
     * Open: a subclass can react here to a consent change. Calling super adds nothing beyond the
     * Logger reference.
     */
    override fun consentChanged(event: ConsentChangedEvent) {
        Logger
    }

    /**
     * Final, as are the other error handlers, so a subclass cannot intercept a DCS signature
     * failure through this listener.
     */
    final override fun dcsSignatureError(event: DcsSignatureErrorEvent) {
        Logger
    }

    final override fun dcsSignatureReady(event: DcsSignatureReadyEvent) {
        Logger
    }

    /**
     * General SDK errors end here and cannot be overridden.
     */
    final override fun error(event: ErrorEvent) {
        Logger
    }

    /**
     * Open, like hidePreferences below, so a subclass can react when either screen closes.
     */
    override fun hideNotice(event: HideNoticeEvent) {
        Logger
    }

    override fun hidePreferences(event: HidePreferencesEvent) {
        Logger
    }

    final override fun integrationError(event: IntegrationErrorEvent) {
        Logger
    }

    /**
     * Both language update outcomes, success or failure, are final and ignored.
     */
    final override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {
        Logger
    }

    final override fun languageUpdated(event: LanguageUpdatedEvent) {
        Logger
    }

    /**
     * Open: noticeClickAgree and noticeClickDisagree are the only notice clicks a subclass can
     * override. The more-info, privacy-policy and view clicks that follow are final.
     */
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {
        Logger
    }

    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {
        Logger
    }

    final override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {
        Logger
    }

    final override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {
        Logger
    }

    final override fun noticeClickViewSPIPurposes(event: NoticeClickViewSPIPurposesEvent) {
        Logger
    }

    final override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {
        Logger
    }

    /**
     * Open, together with preferencesClickDisagreeToAll: these all-at-once choices can be
     * overridden, while the purpose-only and vendor-only variants next to them are final.
     */
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        Logger
    }

    final override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {
        Logger
    }

    final override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {
        Logger
    }

    /**
     * Category, purpose and vendor level agree or disagree clicks are all final, so per-item
     * choices on the preferences screen cannot be hooked by a subclass.
     */
    final override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {
        Logger
    }

    final override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {
        Logger
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        Logger
    }

    final override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {
        Logger
    }

    final override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {
        Logger
    }

    final override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {
        Logger
    }

    final override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {
        Logger
    }

    /**
     * Final: a reset of all purposes cannot be observed by overriding.
     */
    final override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {
        Logger
    }

    final override fun preferencesClickSPICategoryAgree(event: PreferencesClickSPICategoryAgreeEvent) {
        Logger
    }

    final override fun preferencesClickSPICategoryDisagree(event: PreferencesClickSPICategoryDisagreeEvent) {
        Logger
    }

    final override fun preferencesClickSPIPurposeAgree(event: PreferencesClickSPIPurposeAgreeEvent) {
        Logger
    }

    final override fun preferencesClickSPIPurposeDisagree(event: PreferencesClickSPIPurposeDisagreeEvent) {
        Logger
    }

    /**
     * Open, like preferencesClickSaveChoices and preferencesClickVendorSaveChoices. Every
     * save-choices click can be overridden, even though the individual agree or disagree clicks
     * before the save cannot.
     */
    override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {
        Logger
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        Logger
    }

    final override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {
        Logger
    }

    final override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {
        Logger
    }

    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
        Logger
    }

    /**
     * The view-navigation clicks on the preferences screen are final.
     */
    final override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {
        Logger
    }

    final override fun preferencesClickViewSPIPurposes(event: PreferencesClickViewSPIPurposesEvent) {
        Logger
    }

    final override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {
        Logger
    }

    /**
     * Final: SDK readiness cannot be observed by overriding this listener.
     */
    final override fun ready(event: ReadyEvent) {
        Logger
    }

    /**
     * Open hooks for the notice and preferences screens appearing, paired with the hide handlers
     * above.
     */
    override fun showNotice(event: ShowNoticeEvent) {
        Logger
    }

    override fun showPreferences(event: ShowPreferencesEvent) {
        Logger
    }

    /**
     * Final, as are the other sync handlers, so sync completion, failure, readiness and user
     * change have no overridable hook here.
     */
    final override fun syncDone(event: SyncDoneEvent) {
        Logger
    }

    final override fun syncError(event: SyncErrorEvent) {
        Logger
    }

    final override fun syncReady(event: SyncReadyEvent) {
        Logger
    }

    final override fun syncUserChanged(event: SyncUserChangedEvent) {
        Logger
    }
}
