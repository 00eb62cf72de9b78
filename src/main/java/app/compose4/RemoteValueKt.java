package app.compose4;

import T.q0_2;
import T.r1_2;
import T.v_2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.image5.ImageLocator;
import app.image5.ImageUris;

import app.graphics2.D_2;

public abstract class RemoteValueKt {
    /**
     * Returns the long field a of the value produced for str's Uri, starting from previous.
     */
    public static final long rememberRemoteValue(String str, long previous, T.n_2 c) {
        q0_2 localProvider = T.q_2.a;
        r1_2 localContext = AndroidCompositionLocals_androidKt.b;
        T.o_2 composer = (T.o_2) c;
        Context context = (Context) composer.k(localContext);
        Uri uri = ImageUris.from(ImageLocator.Companion, str);
        D_2 initialValue = new D_2(previous);
        // The non-short-circuit | makes h run for both context and uri on every call.
        boolean changed = composer.h(context) | composer.h(uri);
        Object obj = composer.O();
        // A new RemoteValueEffect is stored only on a change or when O returns T.m_2.a. Otherwise
        // the stored one is reused.
        if (changed || obj == T.m_2.a) {
            RemoteValueEffect remoteValueEffect = new RemoteValueEffect(context, uri, null);
            obj = remoteValueEffect;
            composer.j0(remoteValueEffect);
        }
        return ((D_2) v_2.G(initialValue, uri, (kotlin.jvm.functions.Function2) obj, composer, 0).getValue()).a;
    }
}
