// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// the SDK's entry point. It is ready as soon as it is initialised (there is no notice to download),
// keeps the consent choices it is given in the app's SharedPreferences.
// Asked to show the notice while the user's choice is still to be made, it shows a plain notice in the activity with
// two buttons, agree and disagree, and tells its listeners the click, the consent change and the notice closing; once a
// choice is made, and for the preferences, it tells its listeners the screen was shown and closed again.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.events.ShowPreferencesEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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

    /** As showNotice, for the preferences screen. */
    public void showPreferences(FragmentActivity activity) {
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.showPreferences(new ShowPreferencesEvent());
        }
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.hidePreferences(new HidePreferencesEvent());
        }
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
        enabledPurposes.clear();
        disabledPurposes.clear();
        (agree ? enabledPurposes : disabledPurposes).addAll(purposes);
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
