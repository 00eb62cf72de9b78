package app.callaction;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Supplies ComposableResult values for a transition keyed by ComposeKey: in, out, idle, start and
 * end states plus enter, exit and size specs. The spec methods take a plain Composer and a changed
 * mask, while transitionIn, transitionOut, startState and endState require a ComposerImpl.
 */
public interface TransitionFactory {
    ComposableResult transitionIn(ComposeKey composeState, ComposerImpl composer);
    ComposableResult transitionOut(ComposeKey composeState, ComposerImpl composer);
    ComposableResult idleState(Composer composer);
    ComposableResult enterSpec(ComposeKey composeState, Composer composer, int changed);
    ComposableResult exitSpec(ComposeKey composeState, Composer composer, int changed);
    ComposableResult startState(ComposerImpl composer);
    ComposableResult endState(ComposerImpl composer);
    ComposableResult sizeSpec(ComposeKey composeState, Composer composer, int changed);
}
