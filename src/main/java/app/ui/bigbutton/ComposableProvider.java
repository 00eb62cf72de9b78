package app.ui.bigbutton;

import runtime.Composer;

import app.dimens.ComposableResult;

public interface ComposableProvider {

	/**
	 * Called with the active Composer; returns the composed result.
	 */
	ComposableResult createPresenter(Composer composer);

}
