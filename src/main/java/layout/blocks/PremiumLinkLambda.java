/*
 * Draws one piece of an alert-style template per call, pairing a style from the AlertViewStyle
 * with the matching content from the TemplateState. lambdaId, fixed at construction, selects the
 * piece: 0 and any unlisted id draw the background image, 1 and 6 the title, 2 and 7 the
 * description, 5 and 8 the extra details, 3 the primary button and 4 the secondary button. Every
 * branch first applies the same skip check, then hands off to a single IconComposables.instance
 * method, and returns Unit.
 */
package layout.blocks;

import kotlin.Unit;


import alertview.AlertViewStyle;

import app.imagestyle.ImageStyle;
import app.ui.components2.IconComposables;
import app.ui.components2.LocalBinding;
import app.ui.components2.TemplateState;

import android.net.Uri;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final /* synthetic */ class PremiumLinkLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ AlertViewStyle item;
    public final /* synthetic */ TemplateState state;

    public /* synthetic */ PremiumLinkLambda(AlertViewStyle alertViewStyle, TemplateState templateState, int i) {
        this.lambdaId = i;
        this.item = alertViewStyle;
        this.state = templateState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        TemplateState templateState = this.state;
        AlertViewStyle alertViewStyle = this.item;
        // obj3 carries the button listener and stays null when no LocalBinding is present. Since
        // each call runs exactly one branch, a value set for one button never leaks into another.
        Object obj3 = null;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the change flags' low two bits are 2 (for example
                // 2 & 3 = 2) and the composer reports skipping; any other value, such as 1 or 3,
                // runs the body.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                ImageStyle imageStyle = alertViewStyle.backgroundImageStyle;
                Uri uri = templateState.imageUri;
                String str = templateState.imageCaption;
                // The image, its URI and its caption come from the state, and the style comes from
                // the item. The false argument and the flag values 3080 and 48 are the same in
                // both image branches.
                IconComposables.instance.renderImage(imageStyle, uri, str, false, null, composer, 3080, 48);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider2 = ComposerKt.isTraceInProgress();
                // The title text comes from the state and its style from titleStyle; branch 6
                // repeats this exact call, so both ids render identically.
                IconComposables.instance.renderText(alertViewStyle.titleStyle, templateState.title, null, composer2, 0);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider3 = ComposerKt.isTraceInProgress();
                // Branch 7 makes the same call, so ids 2 and 7 give the same description.
                IconComposables.instance.renderText(alertViewStyle.descriptionStyle, templateState.description, null, composer3, 0);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider4 = ComposerKt.isTraceInProgress();
                // A missing binding still produces a renderLabelledButton call, which receives a
                // null label, a null listener and the primary style.
                LocalBinding localBinding = templateState.localBinding;
                // The label is read only after the null check, so a binding that is present but
                // has a null label still passes null on.
                String label = localBinding != null ? localBinding.primaryActionLabel : null;
                if (localBinding != null) {
                    obj3 = localBinding.primaryActionListener;
                }
                // The listener is cast to Function0, so primaryActionListener must hold a
                // Function0 or null, or a ClassCastException is thrown during composition.
                IconComposables.instance.renderLabelledButton(label, (kotlin.jvm.functions.Function0) obj3, alertViewStyle.primaryButtonStyle, composer4, 0);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider5 = ComposerKt.isTraceInProgress();
                LocalBinding localBinding2 = templateState.localBinding;
                // This follows the same pattern as the primary button, but reads the secondary
                // label and listener and uses secondaryButtonStyle.
                String label2 = localBinding2 != null ? localBinding2.secondaryActionLabel : null;
                if (localBinding2 != null) {
                    obj3 = localBinding2.secondaryActionListener;
                }
                IconComposables.instance.renderLabelledButton(label2, (kotlin.jvm.functions.Function0) obj3, alertViewStyle.secondaryButtonStyle, composer5, 0);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider6 = ComposerKt.isTraceInProgress();
                // Extra details use extraDetailsStyle; branch 8 makes the identical call.
                IconComposables.instance.renderText(alertViewStyle.extraDetailsStyle, templateState.extraDetails, null, composer6, 0);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider7 = ComposerKt.isTraceInProgress();
                // This duplicates branch 1, so a caller holding id 6 gets the title and not a
                // different field.
                IconComposables.instance.renderText(alertViewStyle.titleStyle, templateState.title, null, composer7, 0);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider8 = ComposerKt.isTraceInProgress();
                IconComposables.instance.renderText(alertViewStyle.descriptionStyle, templateState.description, null, composer8, 0);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider9 = ComposerKt.isTraceInProgress();
                IconComposables.instance.renderText(alertViewStyle.extraDetailsStyle, templateState.extraDetails, null, composer9, 0);
                break;
            // Any id outside 0 to 8 lands here and draws the background image, the same as id 0,
            // so an out-of-range id never fails.
            default:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider10 = ComposerKt.isTraceInProgress();
                ImageStyle imageStyle2 = alertViewStyle.backgroundImageStyle;
                Uri uri2 = templateState.imageUri;
                String str2 = templateState.imageCaption;
                IconComposables.instance.renderImage(imageStyle2, uri2, str2, false, null, composer10, 3080, 48);
                break;
        }
        return unit;
    }

    /**
     * Builds the same object as the first constructor, with state and item given in the other
     * order; lambdaId is still the last argument.
     */
    public /* synthetic */ PremiumLinkLambda(TemplateState templateState, AlertViewStyle alertViewStyle, int i) {
        this.lambdaId = i;
        this.state = templateState;
        this.item = alertViewStyle;
    }
}
