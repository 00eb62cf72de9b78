/*
 * Advances a stored update-prompt counter in DataStore preferences. invokeSuspend reads the
 * current count, reads updateFrequency from the app-launch config values held by the repository,
 * and returns a mutable copy of the preferences with the counter moved on by one, or reset to 1
 * once it has reached the frequency. The returned copy is the result, and the preferences passed
 * in are left as they were.
 */
package com.obnomex.feature.updater.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class UpdatePromptCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final DefaultUpdatePromptThrottlingRepository repository;

    public UpdatePromptCountUpdater(DefaultUpdatePromptThrottlingRepository defaultUpdatePromptThrottlingRepository, Continuation continuation) {
        super(2, continuation);
        repository = defaultUpdatePromptThrottlingRepository;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        UpdatePromptCountUpdater updater = new UpdatePromptCountUpdater(repository, completion);
        updater.state = state;
        return updater;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdatePromptCountUpdater) create((Preferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Preferences prefs = (Preferences) state;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        DefaultUpdatePromptThrottlingRepository.Companion.getClass();
        Preferences.Key<Integer> updateCounterKey = DefaultUpdatePromptThrottlingRepository.Companion.getUpdateCounterKey();

        Integer updatePromptCount = prefs.get(updateCounterKey);
        // A missing counter counts as 0, so the first call stores 1.
        int count = updatePromptCount != null ? updatePromptCount : 0;

        MutablePreferences mutablePreferences = prefs.toMutablePreferences();
        Map map = ((ConfigImpl) repository.config).getAppLaunchValues();
        // The default of 1 stays when the key is missing, its value is not an integer or a null
        // turns up; with frequency 1 the counter then stays at 1 on every call.
        int updateFrequency = 1;
        try {
            String requiredValue = ConfigImpl.getRequiredValue(map, "updateFrequency");
            updateFrequency = Integer.parseInt(requiredValue);
        } catch (MissingAppLaunchKeyException | NumberFormatException | NullPointerException unused) {
        }

        // The counter wraps back to 1 once it reaches the configured frequency
        if (count >= updateFrequency) {
            mutablePreferences.set(updateCounterKey, new Integer(1));
        } else {
            // With frequency 3 the stored values run 1, 2, 3, 1, 2, 3; a frequency of 0 or less
            // resets to 1 on every call.
            mutablePreferences.set(updateCounterKey, new Integer(count + 1));
        }
        return mutablePreferences;
    }
}
