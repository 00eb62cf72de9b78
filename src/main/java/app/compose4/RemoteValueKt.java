/*
 * Composable helper that returns a color, as its packed long, for a string turned into a Uri
 * through ImageUris. It reads the current Context and remembers a RemoteValueEffect keyed on that
 * context and Uri. It hands that effect to produceState, which starts from previous and restarts
 * when the Uri changes.
 */
package app.compose4;


import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.image5.ImageLocator;
import app.image5.ImageUris;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;


public abstract class RemoteValueKt {
    public static final long rememberRemoteValue(String str, long previous, Composer c) {
        boolean localProvider = ComposerKt.isTraceInProgress();
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        ComposerImpl composer = (ComposerImpl) c;
        Context context = (Context) composer.consume(localContext);
        Uri uri = ImageUris.from(ImageLocator.Companion, str);
        Color initialValue = new Color(previous);
        // A non-short-circuit | makes both changedInstance calls run every time, which keeps the
        // composer's recorded slots in step.
        boolean changed = composer.changedInstance(context) | composer.changedInstance(uri);
        Object obj = composer.rememberedValue();
        // A new RemoteValueEffect is stored only on a change or when O returns Composer.Companion.getEmpty(). Otherwise
        // the stored one is reused.
        if (changed || obj == Composer.Companion.getEmpty()) {
            RemoteValueEffect remoteValueEffect = new RemoteValueEffect(context, uri, null);
            obj = remoteValueEffect;
            composer.updateRememberedValue(remoteValueEffect);
        }
        // Returns the packed color value; until the producer sets one, this is the previous color
        // passed in.
        return ((Color) SnapshotStateKt.produceState(initialValue, uri, (kotlin.jvm.functions.Function2) obj, composer, 0).getValue()).a;
    }
}
