/*
 * Replays one of two image composables from captured arguments when called with a Composer and an
 * Integer. The first constructor takes an explicit kind, and kinds 0 and 1 both call showOverlay
 * with a jumbotron style and a click callback. The second constructor fixes kind 2, which calls
 * renderImage on the captured IconComposables with an ImageStyle. The uri, caption, enabled flag,
 * modifier and both flag values are shared by the two paths.
 */
package app.calltoaction;

import kotlin.Unit;


import android.net.Uri;

import app.imagestyle.ImageStyle;

import app.ui.components2.IconComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ImageLambda implements kotlin.jvm.functions.Function2 {
    /**
     * first holds either the jumbotron style or the IconComposables, and third holds either the
     * click Function0 or the ImageStyle, depending on which constructor ran.
     */
    public final Object first, third;
    public final Uri uri;
    public final String caption;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed, changed1, kind;

    /**
     * This slot layout only fits kinds 0 and 1. Any other kind goes to the renderImage branch,
     * whose cast of first to IconComposables throws on a jumbotron style.
     */
    public ImageLambda(JumbotronSquareStyle jumbotronSquareStyle, Uri uri, String title, boolean enabled, kotlin.jvm.functions.Function0 function0,
                Modifier modifier, int i, int i2, int kind) {
        this.kind = kind;
        this.first = jumbotronSquareStyle;
        this.uri = uri;
        this.caption = title;
        this.enabled = enabled;
        this.third = function0;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    public ImageLambda(IconComposables iconComposables, ImageStyle imageStyle, Uri uri, String title, boolean enabled,
        Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.first = iconComposables;
        this.third = imageStyle;
        this.uri = uri;
        this.caption = title;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object $this$showOverlay, Object $changed) {
        Composer composer;
        switch (this.kind) {
            case 0:
            case 1:
                JumbotronSquareStyle jumbotronSquareStyle = (JumbotronSquareStyle) this.first;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.third;
                composer = (Composer) $this$showOverlay;
                ((Integer) $changed).getClass();
                // changed gets bit 0 before T.v_2.O, while changed1 is passed unchanged.
                JumbotronOverlayKt.showOverlay(jumbotronSquareStyle, this.uri, this.caption, this.enabled, function0, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            // Kind 2 and any other kind besides 0 and 1 arrive here.
            default:
                IconComposables iconComposables = (IconComposables) this.first;
                ImageStyle imageStyle = (ImageStyle) this.third;
                composer = (Composer) $this$showOverlay;
                ((Integer) $changed).getClass();
                // renderImage is called on the stored object, so first must hold a non-null
                // IconComposables or this line throws NullPointerException.
                iconComposables.renderImage(imageStyle, this.uri, this.caption, this.enabled, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
