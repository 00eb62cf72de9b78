/*
 * Renders the fragment's static content in Compose through three nested instances of this class,
 * chosen by mode. Mode 0 hands mode 1 to LocalProviders.provide, and mode 1 hands mode 2 to
 * PremiumComposables.surface. Each next level goes through ComposableLambdas.remember with a fixed
 * key. Mode 2 observes the view model's uiState and draws one branch per state. In the Success
 * branch it builds a focusable, scrollable content view whose url callback and key handler are
 * kept in composer slots. They are rebuilt only when the fragment, scope or scroll state changes.
 */
package staticcontent2

import androidx.compose.foundation.focusable
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.obnomex.feature.staticcontent.presentation.tv.fragment.StaticContentFragment
import composeerrors.ComposeErrors
import composelambdas.ComposableLambdas
import composeruntime.LocalProviders
import content.Error
import content.StaticContentSentinel
import content.Success
import focusui.FocusRequestCallback
import interop.LiveDataStates
import kotlinx.coroutines.CoroutineScope
import app.player5.PremiumComposables
import app.atom.ProgressIndicators
import scroll.ScrollStates
import themelocals.ThemeFlags
import uiinput.KeyEventWrapper
import uilocals.UiLocals

// Mode 0 provides the theme flag, mode 1 wraps the content in the premium surface, any other mode renders the content state
class StaticContentScreen(
    val fragment: StaticContentFragment,
    val focusRequester: FocusRequester,
    val scope: CoroutineScope,
    val mode: Int
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed since the last composition
        if ((i and 3) == 2 && composer.skipping) {
            // skipToGroupEnd moves the composer past this group's stored slots. Returning without
            // it would leave later reads on the wrong slots.
            composer.skipToGroupEnd()
            return
        }
        when (mode) {
            0 -> LocalProviders.provide(
                ThemeFlags.local.provides(false),
                ComposableLambdas.remember(-469202179, StaticContentScreen(fragment, focusRequester, scope, 1), composer),
                composer,
                56
            )

            1 -> PremiumComposables.surface(
                null,
                null,
                0L,
                0L,
                null,
                ComposableLambdas.remember(-344559551, StaticContentScreen(fragment, focusRequester, scope, 2), composer),
                composer,
                1572864,
                63
            )

            else -> {
                // viewModelLazy.value creates the view model on first access.
                val uiState = fragment.viewModelLazy.value.uiState
                val initial = StaticContentSentinel.Idle
                // Idle is passed as the starting value and reused below. The same instance then
                // identifies the not-yet-loaded branch.
                val state = LiveDataStates.observe(uiState, initial, composer)
                composer.consume(UiLocals.platformLocal)
                val value = state.value
                if (value is Success) {
                    // Each branch opens a replace group with its own key. Going from Loading to
                    // Success, for example, drops the old branch's slots instead of reading them
                    // as the new branch's remembered values.
                    composer.startReplaceGroup(198606288)
                    val scrollState = ScrollStates.remember(composer)
                    val content = (state.value as Success).content
                    composer.startReplaceGroup(-409227520)
                    val fragmentChanged = composer.changedInstance(fragment)
                    // rememberedValue reads the next slot in call order, so these remember blocks
                    // must keep the same order on every composition.
                    var onUrl = composer.rememberedValue()
                    // The callback is created on first composition, while the slot still holds
                    // Composer.Empty, and again whenever the fragment instance changes.
                    if (fragmentChanged || onUrl == Composer.Empty) {
                        onUrl = StaticContentCallback(fragment, 1)
                        composer.updateRememberedValue(onUrl)
                    }
                    val onUrlCallback = onUrl as (Any?) -> Any
                    composer.endReplaceGroup()
                    val focusedModifier = androidx.compose.foundation.layout.a_2.o(Modifier, 100, 0.0f, 2)
                        .focusRequester(focusRequester)
                    var onPositioned = composer.rememberedValue()
                    // No key is checked here, so this callback is created once and kept for the
                    // life of the group.
                    if (onPositioned == Composer.Empty) {
                        onPositioned = FocusRequestCallback(focusRequester, 1)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val scrollModifier = focusedModifier.onSizeChanged(onPositioned as (Any?) -> Unit).focusable()
                    // or, unlike ||, evaluates both changed calls, so each records its value in
                    // the composer on every composition and the slot order stays fixed.
                    val keysChanged = composer.changedInstance(scope) or composer.changed(scrollState)
                    var onKey = composer.rememberedValue()
                    // The key handler is rebuilt when the scope or scroll state changes, so it
                    // always scrolls the current state.
                    if (keysChanged || onKey == Composer.Empty) {
                        onKey = ScrollKeyHandler(scope, scrollState, 0)
                        composer.updateRememberedValue(onKey)
                    }
                    androidx.leanback.transition.c_2.z(
                        content,
                        androidx.compose.ui.input.key.a_2.a(scrollModifier, onKey as (KeyEventWrapper) -> Boolean),
                        scrollState,
                        onUrlCallback,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                } else if (value is Error) {
                    composer.startReplaceGroup(-409159462)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var errorViewFactory = composer.rememberedValue()
                    if (fragmentChanged || errorViewFactory == Composer.Empty) {
                        // Mode 2 gives a factory that builds the AlertView from the context it is
                        // called with.
                        errorViewFactory = StaticContentCallback(fragment, 2)
                        composer.updateRememberedValue(errorViewFactory)
                    }
                    androidx.compose.ui.viewinterop.a_2.a(errorViewFactory as (Any?) -> Any, null, null, composer, 0, 6)
                    composer.endReplaceGroup()
                } else if (value == initial) {
                    // Idle draws nothing but still opens and closes a group, so the group
                    // structure stays the same across states.
                    composer.startReplaceGroup(-409129979)
                    composer.endReplaceGroup()
                } else {
                    // Loading shows the progress indicator. A value that is not Success, Error,
                    // Idle or Loading throws the error built by ComposeErrors.noBranch.
                    if (value != StaticContentSentinel.Loading) {
                        throw ComposeErrors.noBranch(composer, -409236693, false)
                    }
                    composer.startReplaceGroup(-409127820)
                    ProgressIndicators.indicator(null, composer, 0, 1)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
