/*
 * Sets static layout values once, at class initialisation. These are an 8 padding built by a_2.a
 * and two InfoPanelColorFactory styles, taken from borderColors and textColors.
 */
package theme.compose;

import arrangement.ArrangementSpec;

import padding.PaddingSpec;
import androidx.compose.foundation.layout.Arrangement;

public abstract class LayoutConstants {
    public static final InfoPanelColorFactory firstStyle;
    public static final InfoPanelColorFactory secondStyle;
    public static final PaddingSpec defaultPadding;

    static {
        ArrangementSpec arrangement = Arrangement.DEFAULT;
        defaultPadding = androidx.compose.foundation.layout.a_2.a(8);
        firstStyle = InfoPanelColorFactory.borderColors;
        secondStyle = InfoPanelColorFactory.textColors;
    }
}
