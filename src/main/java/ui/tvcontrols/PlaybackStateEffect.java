/*
 * Coroutine body that brings the options panel's visibility in line with the captured playback
 * state. Each run first cancels and clears the shared PlaybackOptionsPanel.resetJob, so at most
 * one job launched here stays pending at a time. Playing launches a VisibilityUpdater in the
 * captured scope and keeps its job for the next run to cancel. Paused forces the panel visible.
 * Buffering leaves everything as it is.
 */
package ui.tvcontrols;

import kotlin.ResultKt;

import concurrent.ActiveJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import app.playback2.Buffering;
import app.playback2.ConfigProvider;
import app.playback2.Paused;
import app.playback2.Playing;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;

public final class PlaybackStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $visible$delegate;
    public final CoroutineScope $this_with;
    public final ConfigProvider $uiState;

    public PlaybackStateEffect(ConfigProvider $uiState, CoroutineScope $this_with, MutableState $visible$delegate, Continuation $completion) {
        super(2, $completion);
        this.$uiState = $uiState;
        this.$this_with = $this_with;
        this.$visible$delegate = $visible$delegate;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        // A fresh instance is built per start, carrying the same captured state and the new
        // completion.
        return new PlaybackStateEffect(this.$uiState, this.$this_with, this.$visible$delegate, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaybackStateEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Any pending reset is cancelled before reacting to the new state.
        ActiveJob activeJob = PlaybackOptionsPanel.resetJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        PlaybackOptionsPanel.resetJob = null;
        ConfigProvider uiState = this.$uiState;
        if (!(uiState instanceof Playing)) {
            if (uiState instanceof Paused) {
                this.$visible$delegate.setValue(Boolean.TRUE);
            } else if (!(uiState instanceof Buffering)) {
                // Any state type other than these three ends the coroutine with an exception
                // instead of being passed over.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // The two null arguments with mask 3 take launch's default context and start mode.
            PlaybackOptionsPanel.resetJob = BuildersKt.launch$default(this.$this_with, null, null, new VisibilityUpdater(this.$visible$delegate, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
