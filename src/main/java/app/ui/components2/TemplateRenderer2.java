package app.ui.components2;


import layout3.TemplateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface TemplateRenderer2 {
    /**
     * Called during composition, with the active composer and its int argument.
     */
    void render(TemplateScope templateScope, Modifier composeModifier, Composer composer, int i);
}
