/*
 * Supplies style handlers for a call-to-action from a ComposeKey. enterSpec wraps the key in a
 * LoadingCallToActionStyle, while transitionIn, transitionOut, playbackSpec and customExitSpec all
 * go through exitSpec, which wraps it in a PreviewCallToActionStyle. Each method opens a replace
 * group with a fixed key and closes it before returning, so the composer's group stack stays
 * balanced. The static corner shape is shared by both style classes, and transitionDefault and
 * transitionFallback hand the work to L_2.
 */
package app.calltoaction2;

import app.shape.CornerShape;
import app.shape.CornerShapes;

import app.runtime.Composables;

import app.arrangement.ArrangementSpec;
import app.arrangement.Arrangement;

import androidx.work.L_2;

import app.callaction.ComposeKey;
import app.callaction.PlaybackAction;
import app.callaction.TransitionFactory;

import app.styling.StyleHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CallToActionStyleFactory implements TransitionFactory {
    public static final CallToActionStyleFactory INSTANCE = new CallToActionStyleFactory();

    /**
     * Corner shape of radius 4, built once in the static initializer and applied by both style
     * classes through CallToActionShapes.withShape.
     */
    public static final CornerShape shape;

    static {
        ArrangementSpec spec = Arrangement.DEFAULT;
        shape = CornerShapes.withRadius(4);
    }

    @Override
    public StyleHandler enterSpec(ComposeKey style, Composer composer, int flags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1143284856);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        LoadingCallToActionStyle result = new LoadingCallToActionStyle(style);
        c.endReplaceGroup();
        return result;
    }

    @Override
    public StyleHandler exitSpec(ComposeKey style, Composer composer, int flags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(58842682);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        PreviewCallToActionStyle result = new PreviewCallToActionStyle(style);
        c.endReplaceGroup();
        return result;
    }

    @Override
    public StyleHandler transitionIn(ComposeKey style, ComposerImpl composer) {
        composer.startReplaceGroup(50906893);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        // Passes a fixed flags value of 6 to exitSpec; no caller-supplied flags reach it.
        StyleHandler resolved = exitSpec(style, composer, 6);
        composer.endReplaceGroup();
        return resolved;
    }

    @Override
    public StyleHandler transitionOut(ComposeKey style, ComposerImpl composer) {
        composer.startReplaceGroup(1739693522);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        StyleHandler resolved = exitSpec(style, composer, 6);
        composer.endReplaceGroup();
        return resolved;
    }

    @Override
    public StyleHandler transitionDefault(Composer composer) {
        return L_2.b(this, composer);
    }

    @Override
    public StyleHandler playbackSpec(ComposerImpl composer) {
        composer.startReplaceGroup(-1278710018);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        // Uses PlaybackAction.INSTANCE as the key, so the result does not depend on any caller
        // key.
        StyleHandler resolved = exitSpec(PlaybackAction.INSTANCE, composer, 6);
        composer.endReplaceGroup();
        return resolved;
    }

    @Override
    public StyleHandler transitionFallback(ComposerImpl composer) {
        return L_2.a(this, composer);
    }

    /**
     * Masks flags with 0x7e before calling exitSpec. For example, flags 0xFF become 0x7E, which
     * clears bit 0 and every bit from 7 upward.
     */
    @Override
    public StyleHandler customExitSpec(ComposeKey style, Composer composer, int flags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-342236613);
        ProvidableCompositionLocal local = Composables.PROVIDER;
        // only the low changed-flag bits are passed on
        StyleHandler resolved = exitSpec(style, c, flags & 0x7e);
        c.endReplaceGroup();
        return resolved;
    }
}
