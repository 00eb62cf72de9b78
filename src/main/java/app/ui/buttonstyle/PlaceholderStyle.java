/*
 * Supplies nine separate instances of a stateless style object, each with the same handle method
 * that returns a new ComponentStyleFactory built with the constant 7. The instances are created
 * once, when the class initializes, and carry no fields, so which one a caller picks never changes
 * what handle returns.
 */
package app.ui.buttonstyle;

import androidx.compose.runtime.ComposerKt;

import app.compose.calltoaction.ComponentStyleFactory;

import app.ui.card.CardMarker;
import app.syravo.style.SyraVoMarker;
import app.compose.screen.ScreenMarker;
import app.contract.ContentMarker;
import app.ui.provider.StyleProvider;
import ui.parentalcontrol.ParentalControlMarker;
import app.ui.poster.Marker;
import app.ui.section.SectionMarker;
import placeholders.PlaceholderMarker;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PlaceholderStyle implements CardMarker, SyraVoMarker, ScreenMarker, ContentMarker, StyleProvider, ParentalControlMarker, Marker, SectionMarker, PlaceholderMarker
{
    /**
     * Nine distinct references: identity comparisons tell them apart, but handle reads no instance
     * state, so all nine produce the same kind of result.
     */
    public static final PlaceholderStyle firstVariant;
    public static final PlaceholderStyle secondVariant;
    public static final PlaceholderStyle thirdVariant;
    public static final PlaceholderStyle fourthVariant;
    public static final PlaceholderStyle fifthVariant;
    public static final PlaceholderStyle sixthVariant;
    public static final PlaceholderStyle seventhVariant;
    public static final PlaceholderStyle eighthVariant;
    public static final PlaceholderStyle ninthVariant;

    static {
        firstVariant = new PlaceholderStyle();
        secondVariant = new PlaceholderStyle();
        thirdVariant = new PlaceholderStyle();
        fourthVariant = new PlaceholderStyle();
        fifthVariant = new PlaceholderStyle();
        sixthVariant = new PlaceholderStyle();
        seventhVariant = new PlaceholderStyle();
        eighthVariant = new PlaceholderStyle();
        ninthVariant = new PlaceholderStyle();
    }

    public ComponentStyleFactory handle(Composer composer) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group opened here is closed before the return, which keeps the composer's
        // group stack balanced. A Composer that is not a ComposerImpl fails at the cast above with
        // ClassCastException.
        composerImpl.startReplaceGroup(-1426598187);
        final boolean localProvider = ComposerKt.isTraceInProgress();
        final ComponentStyleFactory componentStyleFactory = new ComponentStyleFactory(7);
        composerImpl.endReplaceGroup();
        return componentStyleFactory;

    }
}
