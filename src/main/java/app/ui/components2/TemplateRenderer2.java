/*
 * Contract for drawing a TemplateScope with a ComposeModifier, a composer object and an int.
 */
package app.ui.components2;

import T.n_2;

import app.functional.ComposeModifier;
import layout3.TemplateScope;

public interface TemplateRenderer2 {
    void render(TemplateScope templateScope, ComposeModifier composeModifier, n_2 composer, int i);
}
