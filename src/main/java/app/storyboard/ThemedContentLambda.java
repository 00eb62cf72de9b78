package app.storyboard;

import T.n_2;
import T.v_2;

import android.net.Uri;

import app.functional.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that passes its captured arguments unchanged to StoryboardThumbnail.
 */
public final class ThemedContentLambda implements Function2 {
    public final o_2 animationState;
    public final int changedFlags;
    public final StoryboardStyle colors;
    public final String contentDescription;
    public final Uri imageUri;
    public final float radius;

    public ThemedContentLambda(o_2 modifier, Uri uri,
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
        n_2 composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets the lowest bit of the captured flags, so 6 becomes 7, before v_2.O derives
        // the value passed on.
        int updatedFlags = v_2.O(changedFlags | 1);
        StoryboardThumbnailKt.StoryboardThumbnail(animationState, imageUri, colors, radius,
                contentDescription, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
