/*
 * Captures the arguments of a path-based image load so the call can be replayed later. invoke
 * takes a Composer as its first argument, ignores the second, and calls ImageLoaders.loadPathImage
 * with every captured value plus that composer. Only the two flag words are reworked before the
 * call, and the result is always Unit.
 */
package app.image5;


import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Alignment;
import kotlin.Unit;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CropLabelLambda implements Function2 {
    public final String path;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final int width;
    public final int height;
    /**
     * changed and changed1 are flag words that are only passed on to the loader; nothing in this
     * class reads them otherwise.
     */
    public final int changed;
    public final int changed1;

    public CropLabelLambda(String path, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, int width, int height, int changed, int changed1) {
        this.path = path;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first flag word gets bit 0 set before both words go through updateChangedFlags;
        // the stored fields themselves never change between invokes.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ImageLoaders.loadPathImage(this.path, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.width, this.height, (Composer) object, n, n2);
        return Unit.INSTANCE;
    }
}
