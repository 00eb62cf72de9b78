package app.callaction;

import T.O_2;
import T.q0_2;
import T.r1_2;

import containers.LambdaHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.graphics2.o0_2;

import app.theme4.ThemeContainer;

import theming.ThemeKey;

import app.atom.p0_2;

public final class ContentLambda implements Function2 {
    public final int type;
    public final b0.b content;

    public ContentLambda(b0.b content, int type) {
        this.type = type;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        b0.b content = this.content;
        T.n_2 composer = (T.n_2) p0;
        int changed = (Integer) p1;
        // Types 0 and 1 draw content directly; 2 nests type 3, and type 3 nests type 1. Any other
        // value also takes the default branch.
        switch (type) {
            case 0:
                {
                    // When the low two bits of changed are 2 and D() is true, T() runs and the
                    // content is not drawn.
                    if ((changed & 3) == 2) {
                        T.o_2 composerImpl = (T.o_2) composer;
                        if (composerImpl.D()) {
                            composerImpl.T();
                            return unit;
                        }
                    }
                    q0_2 localProvider = T.q_2.a;
                    // Content is passed 0 as its changed value, not the caller's value.
                    content.invoke(composer, Integer.valueOf(0));
                    return unit;
                }
            case 1:
                {
                    if ((changed & 3) == 2) {
                        T.o_2 composerImpl = (T.o_2) composer;
                        if (composerImpl.D()) {
                            composerImpl.T();
                            return unit;
                        }
                    }
                    q0_2 localProvider = T.q_2.a;
                    // Same draw as type 0, but routed through LambdaHelper with a null first
                    // argument.
                    LambdaHelper.invokeContent(null, content, composer, 0);
                    return unit;
                }
            case 2:
                {
                    if ((changed & 3) == 2) {
                        T.o_2 composerImpl = (T.o_2) composer;
                        if (composerImpl.D()) {
                            composerImpl.T();
                            return unit;
                        }
                    }
                    q0_2 localProvider = T.q_2.a;
                    O_2 alphaLocal = zk.o_2.a;
                    O_2 colorLocal = zk.q_2.a;
                    T.o_2 composerImpl = (T.o_2) composer;
                    // Example: with the flag set, n(contentColor) of 0.7 gives alpha 1.0 and 0.3
                    // gives 0.87. With it clear, the result is reversed.
                    long contentColor = ((app.graphics2.D_2) composerImpl.k(colorLocal)).a;
                    // Full alpha when the content color contrasts with a light or dark theme, else a reduced alpha.
                    T.v_2.a(alphaLocal.c((((jm.e_2) composerImpl.k(jm.g_2.a)).a ? o0_2.n(contentColor) > 0.5 : o0_2.n(contentColor) < 0.5) ? 1.0F : 0.87F),
                            b0.c_2.d(1912542810, new ContentLambda(content, 3), composer), composer, 56);
                    return unit;
                }
            default:
                {
                    if ((changed & 3) == 2) {
                        T.o_2 composerImpl = (T.o_2) composer;
                        if (composerImpl.D()) {
                            composerImpl.T();
                            return unit;
                        }
                    }
                    q0_2 localProvider = T.q_2.a;
                    r1_2 key = ThemeKey.key;
                    // Wraps the content in the themed brush; the nested type 1 then draws the
                    // content itself.
                    p0_2.a(((ThemeContainer) ((T.o_2) composer).k(key)).getColors().colorScheme.palette.brush.resolve(composer),
                            b0.c_2.d(1880063753, new ContentLambda(content, 1), composer), composer, 48);
                    return unit;
                }
        }
    }
}
