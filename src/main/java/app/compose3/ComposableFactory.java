package app.compose3;

import T.n_2;

import app.dimens.ComposableResult;

/**
 * Single-method factory building a ComposableResult from the supplied composer.
 */
public interface ComposableFactory {
    ComposableResult create(n_2 composer);
}
