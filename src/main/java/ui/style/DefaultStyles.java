package ui.style;


import articles.Article;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Holds no state; INSTANCE is the shared object for Article use.
 */
public final class DefaultStyles implements Article {
    public static final DefaultStyles INSTANCE = new DefaultStyles();

    static {
        // Touches the default spacing so the arrangement class is initialised.
        Arrangement defaultContentSpacing = Arrangement.INSTANCE;
    }
}
