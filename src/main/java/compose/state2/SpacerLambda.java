/*
 * Two-argument lambda that opens and closes an empty replace group on the given Composer, then
 * returns a new Color wrapping the captured packed color value.
 */
package compose.state2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;


/**
 * Returns a Color holding the captured color; SectionHeader passes one of these to h_2.e.
 */
public final class SpacerLambda implements Function2 {
    public final long color;

    public SpacerLambda(long j) {
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1247752370);
        boolean composables = ComposerKt.isTraceInProgress();
        composerImpl.endReplaceGroup();
        return new Color(this.color);
    }
}
