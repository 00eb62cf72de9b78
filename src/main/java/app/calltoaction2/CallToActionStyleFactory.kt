@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.calltoaction2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.callaction.ComposeKey
import app.callaction.HeaderComposeKey
import app.callaction.TransitionFactory
import app.dimens.ComposableResult

/**
 * A singleton. enterSpec yields the loading style, and every other entry point resolves through
 * exitSpec to the preview style. Kotlin form of the listed CallToActionStyleFactory.java (its
 * styles copy Kotlin data classes with default masks); the Java stays listed beside it. The Java's
 * method names map onto TransitionFactory's: transitionDefault = idleState, playbackSpec =
 * startState, transitionFallback = endState, customExitSpec = sizeSpec.
 */
class CallToActionStyleFactory private constructor() : TransitionFactory {

    override fun enterSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> {
        composer.startReplaceGroup(-1143284856)
        // Each call creates a new handler, and nothing is cached between calls.
        val result = LoadingCallToActionStyle(composeState)
        composer.endReplaceGroup()
        return result
    }

    override fun exitSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> {
        composer.startReplaceGroup(58842682)
        val result = PreviewCallToActionStyle(composeState)
        composer.endReplaceGroup()
        return result
    }

    override fun transitionIn(composeState: ComposeKey, composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(50906893)
        // transitionIn and transitionOut both return the preview style, with flags fixed at 6.
        val resolved = exitSpec(composeState, composer, 6)
        composer.endReplaceGroup()
        return resolved
    }

    override fun transitionOut(composeState: ComposeKey, composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(1739693522)
        val resolved = exitSpec(composeState, composer, 6)
        composer.endReplaceGroup()
        return resolved
    }

    /**
     * The Java takes idleState and endState from the interface's default bodies (a shrunk holder),
     * which the tree does not have: both read as the start state's style, as in the default theme's
     * factory.
     */
    override fun idleState(composer: Composer): ComposableResult<*> = startState(composer as ComposerImpl)

    override fun startState(composer: ComposerImpl): ComposableResult<*> {
        composer.startReplaceGroup(-1278710018)
        // Playback uses the start-state key (the Java's PlaybackAction: the header key the default
        // theme's start state takes) instead of a caller-supplied style.
        val resolved = exitSpec(HeaderComposeKey.INSTANCE, composer, 6)
        composer.endReplaceGroup()
        return resolved
    }

    override fun endState(composer: ComposerImpl): ComposableResult<*> = startState(composer)

    override fun sizeSpec(composeState: ComposeKey, composer: Composer, changed: Int): ComposableResult<*> {
        composer.startReplaceGroup(-342236613)
        // only the low changed-flag bits are passed on
        val resolved = exitSpec(composeState, composer, changed and 0x7e)
        composer.endReplaceGroup()
        return resolved
    }

    companion object {
        @JvmField
        val INSTANCE = CallToActionStyleFactory()

        /** The radius-4 corner shape that both style handlers apply to every style they build. */
        @JvmField
        val shape: Shape = RoundedCornerShape(4.dp)
    }
}
