/*
 * Composable content for the media player, built as one Function2 in which kind picks the body.
 * Kind 0 renders ColorUtils.Container and passes it a nested kind-1 lambda as content. Kind 1
 * passes the player's diagnostic view model to c_2.k. Both bodies first check the changed flags
 * and return early when Compose can skip the group.
 */
package app.player2;

import app.common.ColorUtils;

import composelambda.ComposableLambdaFactory;

import compose.Composables;
import compose.ComposeLocalProvider;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;
import androidx.compose.runtime.Composer;

public final class PlayerContentLambda implements Function2 {

    public final int kind;
    public final MediaPlayerImpl mediaPlayer;

    public PlayerContentLambda(MediaPlayerImpl mediaPlayerImpl, int i) {
        this.kind = i;
        this.mediaPlayer = mediaPlayerImpl;
    }

    /**
     * The second argument is the changed-flags integer that Compose passes with the composer.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MediaPlayerImpl mediaPlayerImpl = this.mediaPlayer;
        switch (kind) {
            case 0:
                KProperty[] kPropertyArr = MediaPlayerImpl.delegateProperties;
                // When the low two bits of the flags equal 2 and the composer reports it is
                // skipping, the group is skipped and Unit is returned without emitting anything.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeLocalProvider composeLocalProvider = Composables.localProvider;
                MediaPlayerImpl mediaPlayerImpl2 = mediaPlayerImpl;
                // The nested lambda is made with the fixed key 525260423 through composableLambda,
                // so Compose can match it across recompositions.
                ColorUtils.Container(null, null, ComposableLambdaFactory.composableLambda(525260423, new PlayerContentLambda(mediaPlayerImpl2, 1), composer2), composer2, 384, 3);
                return Unit.INSTANCE;
            default:
                KProperty[] kPropertyArr2 = MediaPlayerImpl.delegateProperties;
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeLocalProvider composeLocalProvider2 = Composables.localProvider;
                androidx.leanback.transition.c_2.k(mediaPlayerImpl.getDiagnosticViewModel2(), composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
