package app.callaction;

import app.dimens.ComposableResult;

/**
 * Methods that take a changed int receive it from the caller as is.
 */
public interface TransitionFactory {
    ComposableResult transitionIn(ComposeKey composeState, T.o_2 composer);
    ComposableResult transitionOut(ComposeKey composeState, T.o_2 composer);
    ComposableResult idleState(T.n_2 composer);
    ComposableResult enterSpec(ComposeKey composeState, T.n_2 composer, int changed);
    ComposableResult exitSpec(ComposeKey composeState, T.n_2 composer, int changed);
    ComposableResult startState(T.o_2 composer);
    ComposableResult endState(T.o_2 composer);
    ComposableResult sizeSpec(ComposeKey composeState, T.n_2 composer, int changed);
}
