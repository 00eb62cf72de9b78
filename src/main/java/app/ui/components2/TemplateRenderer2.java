package app.ui.components2;


import app.functional.ComposeModifier;
import layout3.TemplateScope;
import androidx.compose.runtime.Composer;

public interface TemplateRenderer2 {
    /**
     * Called during composition, with the active composer and its int argument.
     */
    void render(TemplateScope templateScope, ComposeModifier composeModifier, Composer composer, int i);
}
