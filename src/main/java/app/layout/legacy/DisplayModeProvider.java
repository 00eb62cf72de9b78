/*
 * Supplies a LayoutDisplayMode and a DisplayModeOverride through two getters.
 */
package app.layout.legacy;

import com.obnomex.component.layout.presentation.DisplayModeOverride;

public interface DisplayModeProvider {

    LayoutDisplayMode getDisplayMode();

    DisplayModeOverride getDisplayModeOverride();
}
