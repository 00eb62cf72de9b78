package ui.style2;

import androidx.compose.runtime.Composer;

/**
 * The theme's form text block slot: builds the style its readers draw with.
 */
public interface TextBlockForm {
    TextBlockFormStyle createTextBlockStyle(Composer composer);
}
