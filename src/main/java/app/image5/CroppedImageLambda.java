/*
 * Captures the arguments of a Uri-based image load, including placeholder and fallback painters,
 * and replays them through ImageLoaders.loadUriImage. invoke needs a Composer as its first
 * argument, ignores the second and returns Unit. Apart from the two flag words, nothing is
 * computed from the captured values.
 */
package app.image5;


import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Alignment;
import kotlin.Unit;


import android.net.Uri;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CroppedImageLambda implements Function2 {
    public final Uri uri;
    public final String contentDescription;
    public final Modifier modifier;
    public final Painter placeholder;
    public final Painter fallback;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final int width;
    public final int height;
    public final int changed;
    public final int changed1;
    /**
     * defaults is handed to the loader exactly as stored, unlike the two changed words, which are
     * reworked on every invoke.
     */
    public final int defaults;

    public CroppedImageLambda(Uri uri, String contentDescription, Modifier modifier, Painter placeholder, Painter fallback, Alignment alignment, ContentScale contentScale, float alpha, int width, int height, int changed, int changed1, int defaults) {
        this.uri = uri;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first word gets bit 0 set and both go through updateChangedFlags, so each replay
        // hands the loader adjusted flag values while the stored fields stay as built.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ImageLoaders.loadUriImage(this.uri, this.contentDescription, this.modifier, this.placeholder, this.fallback, this.alignment, this.contentScale, this.alpha, this.width, this.height, (Composer) object, n, n2, this.defaults);
        return Unit.INSTANCE;
    }
}
