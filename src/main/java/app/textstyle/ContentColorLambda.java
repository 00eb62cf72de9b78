/*
 * Reads the current color from DefaultLocalHolder.defaultLocalProvider inside a replace group and
 * returns it as a Color. It is a stateless singleton usable as a (composer, changed) function.
 */
package app.textstyle;

import app.atom.DefaultLocalHolder;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;


public final class ContentColorLambda implements Function2 {

    public static final ContentColorLambda INSTANCE = new ContentColorLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        ((Number) changed).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        composerImpl.startReplaceGroup(1196076769);
        boolean marker = ComposerKt.isTraceInProgress();
        // consume must happen between the start and end group calls. The packed long in the
        // consumed Color's field a is taken here and boxed into a new Color on return.
        long color = ((Color) composerImpl.consume(DefaultLocalHolder.defaultLocalProvider)).a;
        composerImpl.endReplaceGroup();
        return new Color(color);
    }
}
