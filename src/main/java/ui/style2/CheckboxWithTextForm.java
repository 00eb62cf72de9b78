package ui.style2;

import androidx.compose.runtime.Composer;

/**
 * The theme's checkbox-with-text slot: builds the style its readers draw with.
 */
public interface CheckboxWithTextForm {
    CheckboxWithTextFormStyle createCheckboxStyle(Composer composer);
}
