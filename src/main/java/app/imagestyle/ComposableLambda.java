/*
 * Packs the arguments of one of three composable calls into a Function2 so that call can be made
 * again later with a Composer. Each constructor records a type (0 image, 1 jumbotron square, 2 tab
 * entry) and spreads its arguments over the same generic fields. invoke reads type, casts those
 * fields back and calls ImageKt.renderImage, JumbotronSquareKt.JumbotronSquare or V_2.a. Only the
 * first invoke argument is used, as the Composer, and the result is always Unit.
 */
package app.imagestyle;

import android.net.Uri;

import com.torvetia.app.sdk.V_2;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import image.ImageKt;

import app.calltoaction.JumbotronSquareState;

import app.calltoaction.JumbotronSquareStyle;

import jumbotronui.JumbotronSquareKt;


import kotlin.Unit;

import app.tab.TabEntryData;

import tabs.TabStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and any other value, including
     * the 2 set by the tab constructor, falls to the default tab branch.
     */
    public final int type;
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * These fields are shared by all three shapes, so their names fit only type 0: $url also
     * carries the jumbotron state or tab entry, $contentDescription the style, and $imageStyle the
     * onClick callback.
     */
    public final Object $contentDescription;
    public final boolean $contentDescriptionFromParent;
    public final Object $imageStyle;
    public final Object $url;

    /**
     * Type 1 stores the state in $url, the style in $contentDescription and onClick in
     * $imageStyle, matching the casts made in case 1 of invoke.
     */
    public ComposableLambda(JumbotronSquareState state, JumbotronSquareStyle style, Modifier modifier, boolean z, Function0 onClick, int i) {
        this.type = 1;
        this.$url = state;
        this.$contentDescription = style;
        this.$modifier = modifier;
        this.$contentDescriptionFromParent = z;
        this.$imageStyle = onClick;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The type selects which composable is invoked again
        switch (type) {
            case 0:
                {
                    Uri uri = (Uri) this.$url;
                    String str = (String) this.$contentDescription;
                    ImageStyle imageStyle = (ImageStyle) this.$imageStyle;
                    Composer composer = (Composer) obj;
                    // Sets the lowest bit of the stored flags before updateChangedFlags adjusts
                    // them; each branch repeats this step, so every target receives the same flag
                    // handling.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // renderImage takes the flag before the modifier, while JumbotronSquare takes
                    // the modifier first, so each branch passes the shared fields in the order its
                    // own target expects.
                    ImageKt.renderImage(uri, str, imageStyle, this.$contentDescriptionFromParent, this.$modifier, composer, changed);
                    break;
                }
            case 1:
                {
                    JumbotronSquareState state = (JumbotronSquareState) this.$url;
                    JumbotronSquareStyle style = (JumbotronSquareStyle) this.$contentDescription;
                    Function0 onClick = (Function0) this.$imageStyle;
                    Composer composer = (Composer) obj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    JumbotronSquareKt.JumbotronSquare(state, style, this.$modifier, this.$contentDescriptionFromParent, onClick, composer, changed);
                    break;
                }
            default:
                {
                    TabEntryData entry = (TabEntryData) this.$url;
                    TabStyle style = (TabStyle) this.$contentDescription;
                    Function0 onClick = (Function0) this.$imageStyle;
                    Composer composer = (Composer) obj;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    // V_2.a expects entry, style, flag, callback and modifier in that order, which
                    // differs from the jumbotron call.
                    V_2.a(entry, style, this.$contentDescriptionFromParent, onClick, this.$modifier, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * If the stored argument types do not match the branch that type selects, invoke fails with a
     * ClassCastException.
     */
    public ComposableLambda(TabEntryData entry, TabStyle style, boolean z, Function0 onClick, Modifier modifier, int i) {
        this.type = 2;
        this.$url = entry;
        this.$contentDescription = style;
        this.$contentDescriptionFromParent = z;
        this.$imageStyle = onClick;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    public ComposableLambda(Uri url, String contentDescription, ImageStyle imageStyle, boolean z, Modifier modifier, int i) {
        this.type = 0;
        this.$url = url;
        this.$contentDescription = contentDescription;
        this.$imageStyle = imageStyle;
        this.$contentDescriptionFromParent = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }
}
