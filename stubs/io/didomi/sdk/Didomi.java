// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// the SDK's entry point. It is ready as soon as it is initialised (there is no notice to download),
// keeps the consent choices it is given in the app's SharedPreferences.
// Asked to show the notice while the user's choice is still to be made, it shows a plain notice in the activity with
// two buttons, agree and disagree, and tells its listeners the click, the consent change and the notice closing; once a
// choice is made, it tells its listeners the notice was shown and closed again. Its preferences are a plain panel in the
// activity with each purpose, its state and two buttons, agree and refuse, and a save button that keeps the choice and
// tells its listeners the save, the consent change and the preferences closing.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.events.ShowPreferencesEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Didomi {

    private static final String PREFERENCES = "didomi_stand_in";
    private static final String KEY_CHOICE_MADE = "choice_made";
    private static final String KEY_ENABLED = "enabled_purposes";
    private static final String KEY_DISABLED = "disabled_purposes";

    /** The purposes that the notice asks consent for: the ids of the bundled app-launch's purpose mapping. */
    private static final List<String> NOTICE_PURPOSES = Arrays.asList("adTargeting", "personalization", "analytics",
            "multiDeviceMatching", "externalIdentitySharing", "emailBasedIdentity");

    private static Didomi instance;

    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiEventListener> eventListeners = new ArrayList<>();
    private final Set<String> enabledPurposes = new HashSet<>();
    private final Set<String> disabledPurposes = new HashSet<>();
    private SharedPreferences preferences;
    private DidomiInitializeParameters parameters;
    private boolean initialized;
    private boolean ready;
    private boolean choiceMade;

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    public void initialize(Application application, DidomiInitializeParameters parameters) {
        List<DidomiCallable> pending;
        synchronized (this) {
            if (initialized) {
                return;
            }
            this.parameters = parameters;
            preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            choiceMade = preferences.getBoolean(KEY_CHOICE_MADE, false);
            enabledPurposes.addAll(preferences.getStringSet(KEY_ENABLED, new HashSet<>()));
            disabledPurposes.addAll(preferences.getStringSet(KEY_DISABLED, new HashSet<>()));
            initialized = true;
            ready = true;
            pending = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (DidomiCallable callable : pending) {
            runCallable(callable);
        }
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /** The stand-in never fails to initialise. */
    public boolean isError() {
        return false;
    }

    /** Runs [callable] now if the SDK is ready, otherwise once it is. */
    public void onReady(DidomiCallable callable) {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callable);
                return;
            }
        }
        runCallable(callable);
    }

    /** The stand-in never fails, so [callable] is never run. */
    public void onError(DidomiCallable callable) {
    }

    public synchronized void addEventListener(DidomiEventListener listener) {
        eventListeners.add(listener);
    }

    public synchronized void removeEventListener(DidomiEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * While the choice is to be made: a notice over the activity whose buttons agree to or refuse every purpose, each
     * telling the listeners the click, the consent change and the notice closing. Otherwise the listeners see it shown
     * and closed with no choice made.
     */
    public void showNotice(FragmentActivity activity) {
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.showNotice(new ShowNoticeEvent());
        }
        if (shouldUserStatusBeCollected()) {
            activity.addContentView(notice(activity), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.hideNotice(new HideNoticeEvent());
        }
    }

    private View notice(FragmentActivity activity) {
        LinearLayout notice = new LinearLayout(activity);
        notice.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("Your consent");
        TextView text = new TextView(activity);
        text.setText("We and our partners use your data to measure audiences and to personalise content and ads.");
        LinearLayout buttons = new LinearLayout(activity);
        Button agree = new Button(activity);
        agree.setText("Agree");
        Button disagree = new Button(activity);
        disagree.setText("Disagree");
        agree.setOnClickListener(view -> {
            ((ViewGroup) notice.getParent()).removeView(notice);
            recordChoice(true);
            for (DidomiEventListener listener : listenersSnapshot()) {
                listener.noticeClickAgree(new NoticeClickAgreeEvent());
            }
            noticeClosed();
        });
        disagree.setOnClickListener(view -> {
            ((ViewGroup) notice.getParent()).removeView(notice);
            recordChoice(false);
            for (DidomiEventListener listener : listenersSnapshot()) {
                listener.noticeClickDisagree(new NoticeClickDisagreeEvent());
            }
            noticeClosed();
        });
        buttons.addView(agree);
        buttons.addView(disagree);
        notice.addView(title);
        notice.addView(text);
        notice.addView(buttons);
        agree.requestFocus();
        return notice;
    }

    private void noticeClosed() {
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.consentChanged(new ConsentChangedEvent());
        }
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.hideNotice(new HideNoticeEvent());
        }
    }

    /**
     * The preferences over the activity: each purpose of the notice (and any the SDK holds) with its state, agreed while
     * the SDK holds it enabled, and two buttons, agree and refuse, which set it; save keeps the choice (the purposes not
     * agreed are refused) and tells the listeners the save, the consent change and the preferences closing.
     */
    public void showPreferences(FragmentActivity activity) {
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.showPreferences(new ShowPreferencesEvent());
        }
        activity.addContentView(preferences(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View preferences(FragmentActivity activity) {
        ScrollView scroll = new ScrollView(activity);
        // The buttons take the focus, not the scroll view around them.
        scroll.setFocusable(false);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(panel);
        TextView title = new TextView(activity);
        title.setText("Your preferences");
        panel.addView(title);
        Set<String> agreed = new HashSet<>();
        Set<String> purposes = new LinkedHashSet<>(NOTICE_PURPOSES);
        synchronized (this) {
            agreed.addAll(enabledPurposes);
            purposes.addAll(enabledPurposes);
            purposes.addAll(disabledPurposes);
        }
        for (String purpose : purposes) {
            TextView state = new TextView(activity);
            state.setText(purpose + (agreed.contains(purpose) ? ": agreed" : ": refused"));
            LinearLayout buttons = new LinearLayout(activity);
            Button agree = new Button(activity);
            agree.setText("Agree");
            agree.setOnClickListener(view -> {
                agreed.add(purpose);
                state.setText(purpose + ": agreed");
            });
            Button refuse = new Button(activity);
            refuse.setText("Refuse");
            refuse.setOnClickListener(view -> {
                agreed.remove(purpose);
                state.setText(purpose + ": refused");
            });
            buttons.addView(agree);
            buttons.addView(refuse);
            panel.addView(state);
            panel.addView(buttons);
        }
        Button save = new Button(activity);
        save.setText("Save");
        save.setOnClickListener(view -> {
            ((ViewGroup) scroll.getParent()).removeView(scroll);
            Set<String> refused = new HashSet<>(purposes);
            refused.removeAll(agreed);
            recordChoice(agreed, refused);
            for (DidomiEventListener listener : listenersSnapshot()) {
                listener.preferencesClickSaveChoices(new PreferencesClickSaveChoicesEvent());
            }
            for (DidomiEventListener listener : listenersSnapshot()) {
                listener.consentChanged(new ConsentChangedEvent());
            }
            for (DidomiEventListener listener : listenersSnapshot()) {
                listener.hidePreferences(new HidePreferencesEvent());
            }
        });
        panel.addView(save);
        panel.getChildAt(2).requestFocus();
        return scroll;
    }

    private synchronized List<DidomiEventListener> listenersSnapshot() {
        return new ArrayList<>(eventListeners);
    }

    public synchronized UserStatus getUserStatus() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
        return new UserStatus(new HashSet<>(enabledPurposes), new HashSet<>(disabledPurposes));
    }

    /** True until the user has made a choice. */
    public synchronized boolean shouldUserStatusBeCollected() {
        return !choiceMade;
    }

    /** Records consent to every purpose of the notice. */
    public boolean setUserAgreeToAll() throws DidomiNotReadyException {
        return setUserChoice(true);
    }

    /** Records a refusal of every purpose. */
    public boolean setUserDisagreeToAll() throws DidomiNotReadyException {
        return setUserChoice(false);
    }

    private synchronized boolean setUserChoice(boolean agree) throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
        recordChoice(agree);
        return true;
    }

    /** Every purpose of the notice, and any the SDK holds, enabled ([agree]) or disabled; the choice is made. */
    private synchronized void recordChoice(boolean agree) {
        Set<String> purposes = new HashSet<>(NOTICE_PURPOSES);
        purposes.addAll(enabledPurposes);
        purposes.addAll(disabledPurposes);
        recordChoice(agree ? purposes : new HashSet<>(), agree ? new HashSet<>() : purposes);
    }

    /** The purposes [enabled] and [disabled], kept; the choice is made. */
    private synchronized void recordChoice(Set<String> enabled, Set<String> disabled) {
        enabledPurposes.clear();
        disabledPurposes.clear();
        enabledPurposes.addAll(enabled);
        disabledPurposes.addAll(disabled);
        choiceMade = true;
        preferences.edit()
                .putBoolean(KEY_CHOICE_MADE, true)
                .putStringSet(KEY_ENABLED, new HashSet<>(enabledPurposes))
                .putStringSet(KEY_DISABLED, new HashSet<>(disabledPurposes))
                .apply();
    }

    private static void runCallable(DidomiCallable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
