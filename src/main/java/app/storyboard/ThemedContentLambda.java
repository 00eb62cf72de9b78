/*
 * Captures the arguments of one StoryboardThumbnail call so Compose can run it again. Each invoke
 * replays the stored modifier, image URI, style, radius and content description with the composer
 * it is given, and then returns Unit.
 */
package app.storyboard;


import android.net.Uri;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ThemedContentLambda implements Function2 {
    /**
     * Despite its name, this holds the Modifier that is passed first to the constructor, and it is
     * forwarded as the first argument of StoryboardThumbnail.
     */
    public final Modifier animationState;
    public final int changedFlags;
    public final StoryboardStyle colors;
    public final String contentDescription;
    public final Uri imageUri;
    public final float radius;

    public ThemedContentLambda(Modifier modifier, Uri uri,
                               StoryboardStyle storyboardStyle, float radius, String contentDescription,
                               int changedFlags) {
        animationState = modifier;
        imageUri = uri;
        colors = storyboardStyle;
        this.radius = radius;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // If the first argument is not a Composer, this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets the lowest bit of the captured flags, so 6 becomes 7, before T.v_2.O derives
        // the value passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The arguments follow the constructor's order, then come the composer, the derived flags
        // and a trailing 0.
        StoryboardThumbnailKtKt.StoryboardThumbnail(animationState, imageUri, colors, radius,
                contentDescription, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
