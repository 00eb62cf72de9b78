package app.template;

import T.n_2;

import app.dimens.ComposableResult;
import app.theme.ComponentStyles;

/**
 * Both methods build their result from the composer they are given.
 */
public interface TemplateFactoryProvider {
    ComponentStyles createLayout( n_2 composer );

    ComposableResult createStyle( n_2 composer );
}
