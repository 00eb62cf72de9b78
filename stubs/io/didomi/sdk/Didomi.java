// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// the SDK's entry point. It is ready as soon as it is initialised (there is no notice to download),
// keeps the consent choices it is given in the app's SharedPreferences.
// It shows no notice: asked to show the notice or the preferences, it tells its listeners the screen
// was shown and closed again without a choice.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.events.ShowPreferencesEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Didomi {

    private static final String PREFERENCES = "didomi_stand_in";
    private static final String KEY_CHOICE_MADE = "choice_made";
    private static final String KEY_ENABLED = "enabled_purposes";
    private static final String KEY_DISABLED = "disabled_purposes";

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

    /** There is no notice to show: the listeners see it shown and closed with no choice made. */
    public void showNotice(FragmentActivity activity) {
        for (DidomiEventListener listener : listenersSnapshot()) {
            listener.showNotice(new ShowNoticeEvent());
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

    /** Records a refusal of every purpose. */
    public boolean setUserDisagreeToAll() throws DidomiNotReadyException {
        synchronized (this) {
            if (!ready) {
                throw new DidomiNotReadyException();
            }
            disabledPurposes.addAll(enabledPurposes);
            enabledPurposes.clear();
            choiceMade = true;
            preferences.edit()
                    .putBoolean(KEY_CHOICE_MADE, true)
                    .putStringSet(KEY_ENABLED, new HashSet<>(enabledPurposes))
                    .putStringSet(KEY_DISABLED, new HashSet<>(disabledPurposes))
                    .apply();
        }
        return true;
    }

    private static void runCallable(DidomiCallable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
