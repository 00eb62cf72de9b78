/*
 * Maps each ContentTemplateId to a ComposableSwitchFactory built with an int code, inside a
 * Compose replace group. The mapping is a fixed table keyed on the enum ordinal, so reordering or
 * inserting enum constants changes which factory each id receives.
 */
package app.layout.template;


import com.obnomex.component.layout.domain.core.model.ContentTemplateId;

import app.dimens.ComposableResult;

import buttonstyle.ContentTemplateFactory;

import app.ui.components.ComposableSwitchFactory;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class ContentTemplateMapper implements ContentTemplateFactory {
    /**
     * The class holds no state, so the one shared INSTANCE can serve every caller.
     */
    public static final ContentTemplateMapper INSTANCE = new ContentTemplateMapper();

    /**
     * Runs during composition with the current Composer, which must be a ComposerImpl because it
     * is cast without a check. On the normal path the group opened by startReplaceGroup is closed
     * by endReplaceGroup before the return, which keeps the composer's group stack balanced.
     */
    @Override
    public final ComposableResult create(ContentTemplateId contentTemplateId, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key is a fixed constant, and composition uses it to match this call's group
        // across recompositions.
        composerImpl.startReplaceGroup(-391139724);
        boolean composeLocalProvider = ComposerKt.isTraceInProgress();
        ComposableSwitchFactory composableSwitchFactory;
        // Ordinals map in four runs: 0 goes to 11, 1 through 8 go to 20 through 27, 9 through 18
        // go to 1 through 10, and 19 through 26 go to 12 through 19. For example, ordinal 5 gives
        // 24, ordinal 12 gives 4 and ordinal 20 gives 13, and each code from 1 to 27 is used
        // exactly once.
        switch (contentTemplateId.ordinal()) {
            case 0:
                // Ordinal 0 is the only id mapped to code 11, which falls between the 1–10 and
                // 12–19 runs.
                composableSwitchFactory = new ComposableSwitchFactory(11);
                break;
            case 1:
                composableSwitchFactory = new ComposableSwitchFactory(20);
                break;
            case 2:
                composableSwitchFactory = new ComposableSwitchFactory(21);
                break;
            case 3:
                composableSwitchFactory = new ComposableSwitchFactory(22);
                break;
            case 4:
                composableSwitchFactory = new ComposableSwitchFactory(23);
                break;
            case 5:
                composableSwitchFactory = new ComposableSwitchFactory(24);
                break;
            case 6:
                composableSwitchFactory = new ComposableSwitchFactory(25);
                break;
            case 7:
                composableSwitchFactory = new ComposableSwitchFactory(26);
                break;
            case 8:
                composableSwitchFactory = new ComposableSwitchFactory(27);
                break;
            case 9:
                composableSwitchFactory = new ComposableSwitchFactory(1);
                break;
            case 10:
                composableSwitchFactory = new ComposableSwitchFactory(2);
                break;
            case 11:
                composableSwitchFactory = new ComposableSwitchFactory(3);
                break;
            case 12:
                composableSwitchFactory = new ComposableSwitchFactory(4);
                break;
            case 13:
                composableSwitchFactory = new ComposableSwitchFactory(5);
                break;
            case 14:
                composableSwitchFactory = new ComposableSwitchFactory(6);
                break;
            case 15:
                composableSwitchFactory = new ComposableSwitchFactory(7);
                break;
            case 16:
                composableSwitchFactory = new ComposableSwitchFactory(8);
                break;
            case 17:
                composableSwitchFactory = new ComposableSwitchFactory(9);
                break;
            case 18:
                composableSwitchFactory = new ComposableSwitchFactory(10);
                break;
            case 19:
                composableSwitchFactory = new ComposableSwitchFactory(12);
                break;
            case 20:
                composableSwitchFactory = new ComposableSwitchFactory(13);
                break;
            case 21:
                composableSwitchFactory = new ComposableSwitchFactory(14);
                break;
            case 22:
                composableSwitchFactory = new ComposableSwitchFactory(15);
                break;
            case 23:
                composableSwitchFactory = new ComposableSwitchFactory(16);
                break;
            case 24:
                composableSwitchFactory = new ComposableSwitchFactory(17);
                break;
            case 25:
                composableSwitchFactory = new ComposableSwitchFactory(18);
                break;
            case 26:
                composableSwitchFactory = new ComposableSwitchFactory(19);
                break;
            // An ordinal above 26 has no entry and raises NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        composerImpl.endReplaceGroup();
        return composableSwitchFactory;
    }
}
