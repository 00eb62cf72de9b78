/*
 * Runs one of several consent-screen actions against a DidomiConsentActivity, chosen by the
 * integer code fixed at construction. Codes 4 and 6 record an accept, mark consent as given, set
 * result -4 and close. Codes 5 and 7 record a save, take consent from the checker and close
 * without setting a result. Codes 2 and 3 close only when the activity's entry hint matches. Code
 * 1 reads the hint from the launching intent and returns it. Any code outside 0 to 9 records a
 * close.
 */
package app.consent.didomi;

import kotlin.Unit;

import android.os.BaseBundle;

import com.obnomex.feature.consent.device.EntryScreenHint;
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity;

import kotlin.jvm.functions.Function0;

public final class DidomiConsentAction implements Function0 {

    /**
     * Selects the switch branch in invoke; it cannot change after construction.
     */
    public final int action;
    public final DidomiConsentActivity activity;

    public DidomiConsentAction(DidomiConsentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                activity.closeConsent();
                return Unit.INSTANCE;
            case 1: {
                // Entry hint passed by the caller, defaulting to showing the main screen
                BaseBundle extras = activity.getIntent().getExtras();
                EntryScreenHint hint = null;
                Object extra;
                if (extras != null) {
                    extra = extras.get("SCREEN_HINT_EXTRA");
                } else {
                    extra = null;
                }
                if (extra instanceof EntryScreenHint) {
                    hint = (EntryScreenHint) extra;
                }
                // This branch returns the hint itself instead of Unit. For example, extras holding
                // CAN_SKIP_MAIN yield CAN_SKIP_MAIN, while missing extras or a value of another
                // type yield MUST_SHOW_MAIN.
                return hint == null ? EntryScreenHint.MUST_SHOW_MAIN : hint;
            }
            case 2:
                // Reads the activity's current hint, so with MUST_SHOW_MAIN this branch does
                // nothing and case 3 is the one that closes.
                if ((EntryScreenHint) activity.entryScreenHint.getValue() == EntryScreenHint.CAN_SKIP_MAIN) {
                    activity.closeConsent();
                }
                return Unit.INSTANCE;
            case 3:
                if ((EntryScreenHint) activity.entryScreenHint.getValue() == EntryScreenHint.MUST_SHOW_MAIN) {
                    activity.closeConsent();
                }
                return Unit.INSTANCE;
            case 4:
                activity.getTaggingPlan().trackConsentAccept("notice");
                activity.consentGiven = true;
                activity.setResult(-4);
                activity.closeConsent();
                return Unit.INSTANCE;
            case 5:
                activity.getTaggingPlan().trackConsentSave("notice");
                // Unlike the accept branches, consent here reflects the checker's answer and no -4
                // result is set.
                activity.consentGiven = activity.getConsentChecker().isConsentGiven(activity);
                activity.closeConsent();
                return Unit.INSTANCE;
            case 6:
                activity.getTaggingPlan().trackConsentAccept("preferences");
                activity.consentGiven = true;
                activity.setResult(-4);
                activity.closeConsent();
                return Unit.INSTANCE;
            case 7:
                activity.getTaggingPlan().trackConsentSave("preferences");
                activity.consentGiven = activity.getConsentChecker().isConsentGiven(activity);
                activity.closeConsent();
                return Unit.INSTANCE;
            case 8:
                activity.getTaggingPlan().trackConsentShown();
                return Unit.INSTANCE;
            case 9:
                DidomiConsentActivity.handleNoticeEvent(activity);
                return Unit.INSTANCE;
            default:
                activity.getTaggingPlan().trackConsentClosed();
                return Unit.INSTANCE;
        }
    }
}
