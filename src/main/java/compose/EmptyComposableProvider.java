/*
 * Creates an IndicatorBadgeStyle inside a Compose replace group with a fixed key, so the composer
 * can track this call site. The shared INSTANCE serves all callers.
 */
package compose;

import androidx.compose.runtime.ComposerKt;

import app.dimens.ComposableResult;

import factory.api.ComposableFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyComposableProvider implements ComposableFactory {
	@Override
	public final ComposableResult create(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1341253008);
        boolean composeLocalProvider = ComposerKt.isTraceInProgress();
        ComposableResult emptyComposable2 = new IndicatorBadgeStyle();
        // Closes the group opened above; the start and end calls must stay paired.
        composerImpl.endReplaceGroup();
        return emptyComposable2;
    }

	public static final EmptyComposableProvider INSTANCE = new EmptyComposableProvider();
}
