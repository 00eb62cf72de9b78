/*
 * Composable lambda with two modes chosen by kind: kind 0 draws the playback controls and kind 1
 * restarts PlaybackControlContent.PlaybackControls. In kind 0 it turns the view model's combined
 * state into Compose state and attaches a remembered focus requester to the modifier. It remembers
 * a click action built from onClick and passes all of these to
 * PlaybackControlsKt.PlaybackControls. It then registers a remembered observer on the view model's
 * state LiveData under the current lifecycle owner, and swaps that observer whenever onClick
 * changes. Both constructors store the same four values; only kind differs.
 */
package app.tvcontrol;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.obnomex.feature.player.presentation.playbackcontrol.viewmodel.PlaybackViewModel;

import app.common.UtilsKt;

import heartbeat.ActionDispatcher;

import entries.DispatchEntry;

import focushelper.FocusRequesterHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lifecyclelocals.ComposeHelpers;

import miniplayer.MiniPlayerControlStyle;

import app.tv.entity.ObserverDelegateWrapper;

import app.state4.PlaybackControlsKt;

import playbackevents.PlaybackEventHandler;

import app.player.control2.ControlState;
import playbackstate.ControlStateDefaults;

import runtime.Composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlaybackControlLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 from the four-argument constructor, 1 from the constructor
     * that also takes changed.
     */
    public final int kind;
    public final PlaybackViewModel viewModel;
    public final Modifier modifier;
    public final Function1 onClick;
    public final MiniPlayerControlStyle style;

    public PlaybackControlLambda(PlaybackViewModel viewModel, Modifier modifier, Function1 onClick, MiniPlayerControlStyle style) {
        kind = 0;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The low two bits equal to 2 mean no argument changed, so when the composer
                    // can skip, the whole body is skipped.
                    if ((((Integer) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ProvidableCompositionLocal provider = Composables.provider;
                    PlaybackViewModel viewModel = this.viewModel;
                    // ControlStateDefaults.INITIAL is shown until combinedState delivers a value.
                    ControlState value = (ControlState) UtilsKt.observeAsState(viewModel.combinedState, ControlStateDefaults.INITIAL, composer).getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Object focusBlock = composerImpl.rememberedValue();
                    runtime.ComposerEmpty empty = Composer.Companion.getEmpty();
                    // The empty marker means nothing is remembered in this slot yet, so the
                    // FocusRequesterHolder is created only on the first composition and reused
                    // afterwards.
                    if (focusBlock == empty) {
                        focusBlock = new FocusRequesterHolder(23);
                        composerImpl.updateRememberedValue(focusBlock);
                    }
                    Function1 focusFunction = (Function1) focusBlock;
                    Modifier focusModifier = androidx.compose.ui.focus.a_2.a(modifier, focusFunction);
                    PlaybackEventHandler eventHandler = viewModel.eventHandler;
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composerImpl.changed(onClick);
                    Object clickAction = composerImpl.rememberedValue();
                    // The click action is rebuilt only when onClick changed or the slot is empty,
                    // so a stable onClick keeps the same Function0 and does not make
                    // PlaybackControls recompose.
                    if (onClickChanged || clickAction == empty) {
                        clickAction = new ActionDispatcher(onClick, 9);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    PlaybackControlsKt.PlaybackControls(value, focusModifier, (Function0) clickAction, eventHandler, style, composerImpl, 0);
                    LiveData state = viewModel.state;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(ComposeHelpers.localOwner);
                    boolean onClickChangedForObserver = composerImpl.changed(onClick);
                    Object observer = composerImpl.rememberedValue();
                    if (onClickChangedForObserver || observer == empty) {
                        // A changed onClick detaches the previously remembered observer from the
                        // LiveData first, so the old callback stops getting updates before its
                        // replacement is stored.
                        if (observer != empty) {
                            state.removeObserver((Observer) observer);
                        }
                        DispatchEntry entry = new DispatchEntry(5, onClick);
                        observer = new ObserverDelegateWrapper(22, entry);
                        composerImpl.updateRememberedValue(observer);
                    }
                    // Runs on every composition. LiveData.observe returns early when this observer
                    // is already registered with the same owner, and throws if it is registered
                    // with a different owner.
                    state.observe(lifecycleOwner, (Observer) observer);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                    // Restart path: re-enters the outer composable with the captured arguments;
                    // the incoming changed value is only unboxed and not used.
                    PlaybackControlContent.PlaybackControls(this.viewModel, modifier, this.onClick, style, composer, changed);
                    return unit;
                }
        }
    }

    /**
     * Restart constructor: sets kind 1 so invoke takes the default branch; the changed argument is
     * not kept in a field.
     */
    public PlaybackControlLambda(PlaybackViewModel viewModel, Modifier modifier, Function1 onClick, MiniPlayerControlStyle style, int changed) {
        kind = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onClick = onClick;
        this.style = style;
    }
}
