/*
 * Supplies a layout styles object and a style result, each built inside composition from the given
 * Composer.
 */
package app.template;


import app.dimens.ComposableResult;
import app.theme.ComponentStyles;
import androidx.compose.runtime.Composer;

public interface TemplateFactoryProvider {
    ComponentStyles createLayout( Composer composer );

    ComposableResult createStyle( Composer composer );
}
