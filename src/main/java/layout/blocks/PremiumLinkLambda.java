package layout.blocks;

import kotlin.Unit;

import T.o_2;
import T.q0_2;
import T.q_2;

import alertview.AlertViewStyle;

import app.imagestyle.ImageStyle;
import app.ui.components2.IconComposables;
import app.ui.components2.LocalBinding;
import app.ui.components2.TemplateState;

import android.net.Uri;

import kotlin.jvm.functions.Function2;

/**
 * Ten bodies, picked by lambdaId, each drawing one part of an alert from item's styles and state's
 * data. Ids 6, 7 and 8 repeat cases 1, 2 and 5, and the default case repeats case 0. Two
 * constructors take the same pair in either order, and both set all three fields.
 */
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
        // obj3 stays null unless case 3 or 4 finds a non-null localBinding. Without a binding, the
        // button gets a null label and a null listener.
        Object obj3 = null;
        switch (this.lambdaId) {
            case 0:
                T.n_2 composer = (T.n_2) obj;
                int intValue = ((Number) obj2).intValue();
                // In every case the body is skipped only when the low two bits of the second
                // argument equal 2 and D() returns true. T() is then called and unit is returned.
                if ((intValue & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider = q_2.a;
                // Case 0 and the default case make this same call with the same style and data.
                ImageStyle imageStyle = alertViewStyle.backgroundImageStyle;
                Uri uri = templateState.imageUri;
                String str = templateState.imageCaption;
                IconComposables.instance.renderImage(imageStyle, uri, str, false, null, composer, 3080, 48);
                break;
            case 1:
                T.n_2 composer2 = (T.n_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    o_2 composerImpl2 = (o_2) composer2;
                    if (composerImpl2.D()) {
                        composerImpl2.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider2 = q_2.a;
                IconComposables.instance.renderText(alertViewStyle.titleStyle, templateState.title, null, composer2, 0);
                break;
            case 2:
                T.n_2 composer3 = (T.n_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    o_2 composerImpl3 = (o_2) composer3;
                    if (composerImpl3.D()) {
                        composerImpl3.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider3 = q_2.a;
                IconComposables.instance.renderText(alertViewStyle.descriptionStyle, templateState.description, null, composer3, 0);
                break;
            case 3:
                T.n_2 composer4 = (T.n_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    o_2 composerImpl4 = (o_2) composer4;
                    if (composerImpl4.D()) {
                        composerImpl4.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider4 = q_2.a;
                LocalBinding localBinding = templateState.localBinding;
                // The label and the listener come from the same localBinding, so they are either
                // both read or both null.
                String label = localBinding != null ? localBinding.primaryActionLabel : null;
                if (localBinding != null) {
                    obj3 = localBinding.primaryActionListener;
                }
                IconComposables.instance.renderLabelledButton(label, (kotlin.jvm.functions.Function0) obj3, alertViewStyle.primaryButtonStyle, composer4, 0);
                break;
            case 4:
                T.n_2 composer5 = (T.n_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2) {
                    o_2 composerImpl5 = (o_2) composer5;
                    if (composerImpl5.D()) {
                        composerImpl5.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider5 = q_2.a;
                LocalBinding localBinding2 = templateState.localBinding;
                // Mirrors case 3 but uses the secondary label, listener and button style.
                String label2 = localBinding2 != null ? localBinding2.secondaryActionLabel : null;
                if (localBinding2 != null) {
                    obj3 = localBinding2.secondaryActionListener;
                }
                IconComposables.instance.renderLabelledButton(label2, (kotlin.jvm.functions.Function0) obj3, alertViewStyle.secondaryButtonStyle, composer5, 0);
                break;
            case 5:
                T.n_2 composer6 = (T.n_2) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2) {
                    o_2 composerImpl6 = (o_2) composer6;
                    if (composerImpl6.D()) {
                        composerImpl6.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider6 = q_2.a;
                IconComposables.instance.renderText(alertViewStyle.extraDetailsStyle, templateState.extraDetails, null, composer6, 0);
                break;
            case 6:
                T.n_2 composer7 = (T.n_2) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2) {
                    o_2 composerImpl7 = (o_2) composer7;
                    if (composerImpl7.D()) {
                        composerImpl7.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider7 = q_2.a;
                // Same call as case 1. Changing one without the other makes the two ids draw
                // different titles.
                IconComposables.instance.renderText(alertViewStyle.titleStyle, templateState.title, null, composer7, 0);
                break;
            case 7:
                T.n_2 composer8 = (T.n_2) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2) {
                    o_2 composerImpl8 = (o_2) composer8;
                    if (composerImpl8.D()) {
                        composerImpl8.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider8 = q_2.a;
                IconComposables.instance.renderText(alertViewStyle.descriptionStyle, templateState.description, null, composer8, 0);
                break;
            case 8:
                T.n_2 composer9 = (T.n_2) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2) {
                    o_2 composerImpl9 = (o_2) composer9;
                    if (composerImpl9.D()) {
                        composerImpl9.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider9 = q_2.a;
                IconComposables.instance.renderText(alertViewStyle.extraDetailsStyle, templateState.extraDetails, null, composer9, 0);
                break;
            default:
                T.n_2 composer10 = (T.n_2) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2) {
                    o_2 composerImpl10 = (o_2) composer10;
                    if (composerImpl10.D()) {
                        composerImpl10.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider10 = q_2.a;
                ImageStyle imageStyle2 = alertViewStyle.backgroundImageStyle;
                Uri uri2 = templateState.imageUri;
                String str2 = templateState.imageCaption;
                IconComposables.instance.renderImage(imageStyle2, uri2, str2, false, null, composer10, 3080, 48);
                break;
        }
        return unit;
    }

    /**
     * Same as the first constructor with the two objects swapped; the id is still the last
     * parameter.
     */
    public /* synthetic */ PremiumLinkLambda(TemplateState templateState, AlertViewStyle alertViewStyle, int i) {
        this.lambdaId = i;
        this.state = templateState;
        this.item = alertViewStyle;
    }
}
