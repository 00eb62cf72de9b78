package app.handler;

import T.n_2;

import app.dimens.ComposableResult;

public abstract class AbstractHandler implements ComposableResult {
    /**
     * Subclasses compute their result using the composer they are given.
     */
    public abstract Object handle(n_2 composer);
}
