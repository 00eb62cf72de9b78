package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;


public final class EmptyComposableLambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyComposableLambda INSTANCE = new EmptyComposableLambda();

    /**
     * The first argument must be both a Composer and a ComposerImpl, and the second a Number, or the casts
     * throw.
     */
    @Override
    public final Object invoke(Object changer, Object invalid) {
        Composer c = (Composer) changer;
        ((Number) invalid).intValue();
        ComposerImpl composer = (ComposerImpl) c;
        composer.startReplaceGroup(1484371632);
        boolean composeLocalProvider = ComposerKt.isTraceInProgress();
        composer.endReplaceGroup();
        return null;
    }
}
