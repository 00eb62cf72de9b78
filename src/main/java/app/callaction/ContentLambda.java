/*
 * Wraps one composable content lambda and, depending on type, runs it directly or through a chain
 * of providers. Type 2 provides an alpha value derived from the current content color, then
 * composes a type 3 instance; type 3, like any type other than 0, 1 or 2, resolves the theme brush
 * and passes it to p0_2.a with a type 1 instance; type 1 finally runs the content through
 * LambdaHelper.invokeContent. Type 0 calls the content directly. Every branch first skips its
 * group when the changed mask's low two bits equal 2 and the composer is skipping.
 */
package app.callaction;

import T.O_2;

import containers.LambdaHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.graphics2.o0_2;

import app.theme4.ThemeContainer;

import theming.ThemeKey;

import app.atom.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1, 2, or any other value for the default branch.
     */
    public final int type;
    /**
     * The same content lambda is handed to the nested ContentLambda instances, so the type 2 and
     * type 3 chains both end at this lambda.
     */
    public final ComposableLambdaImpl content;

    public ContentLambda(ComposableLambdaImpl content, int type) {
        this.type = type;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl content = this.content;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        switch (type) {
            case 0:
                {
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean localProvider = ComposerKt.isTraceInProgress();
                    content.invoke(composer, Integer.valueOf(0));
                    return unit;
                }
            case 1:
                {
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean localProvider = ComposerKt.isTraceInProgress();
                    LambdaHelper.invokeContent(null, content, composer, 0);
                    return unit;
                }
            case 2:
                {
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean localProvider = ComposerKt.isTraceInProgress();
                    O_2 alphaLocal = zk.o_2.a;
                    O_2 colorLocal = zk.q_2.a;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The flag read from jm.g_2.a picks the test applied to o0_2.n of this color:
                    // when true, alpha is 1.0 only if that value exceeds 0.5; when false, only if
                    // it is below 0.5; otherwise alpha is 0.87. For example, with the flag true,
                    // 0.7 gives 1.0 and 0.3 gives 0.87; with the flag false, 0.3 gives 1.0.
                    long contentColor = ((Color) composerImpl.consume(colorLocal)).a;
                    // Full alpha when the content color contrasts with a light or dark theme, else a reduced alpha.
                    CompositionLocalKt.CompositionLocalProvider(alphaLocal.c((((jm.e_2) composerImpl.consume(jm.g_2.a)).a ? o0_2.n(contentColor) > 0.5 : o0_2.n(contentColor) < 0.5) ? 1.0F : 0.87F), ComposableLambdaKt.rememberComposableLambda(1912542810, true, new ContentLambda(content, 3), composer, 54), composer, 56);
                    return unit;
                }
            default:
                {
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    boolean localProvider = ComposerKt.isTraceInProgress();
                    ProvidableCompositionLocal key = ThemeKey.key;
                    // The brush comes from the ThemeContainer provided under ThemeKey.key, via
                    // getColors().colorScheme.palette.brush.resolve(composer); the wrapped type 1
                    // instance is remembered under a fixed key.
                    p0_2.a(((ThemeContainer) ((ComposerImpl) composer).consume(key)).getColors().colorScheme.palette.brush.resolve(composer),
                            ComposableLambdaKt.rememberComposableLambda(1880063753, true, new ContentLambda(content, 1), composer, 54), composer, 48);
                    return unit;
                }
        }
    }
}
