/*
 * Makes one ready composable result for each button variant, from primary and secondary through
 * loading and disabled. Five methods need the concrete ComposerImpl and three accept any Composer.
 */
package app.basicbutton;


import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public interface BasicButtonFactory {
    ComposableResult createDestructive(ComposerImpl composerImpl);

    ComposableResult createDisabled(ComposerImpl composerImpl);

    ComposableResult createGhost(ComposerImpl composerImpl);

    ComposableResult createIconOnly(Composer composer);

    ComposableResult createLoading(Composer composer);

    ComposableResult createOutlined(ComposerImpl composerImpl);

    ComposableResult createPrimary(Composer composer);

    ComposableResult createSecondary(ComposerImpl composerImpl);
}
