package form5;

import kotlin.Unit;

import T.q0_2;
import T.r1_2;

import account.navigation.NavigationHelper;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import app.basicbutton.BasicButtonFactory;
import app.basicbutton.BasicButtonKt;
import app.basicbutton.ButtonStyle;
import app.form2.FormContainerViewCallback;
import app.theme4.ThemeContainer;
import app.theme4.ThemeKey;

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialLoginButton;
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider;

import kotlin.NoWhenBranchMatchedException;

import app.account.storage.Composables;

/**
 * Two composables chosen by index. 0 wraps index 1 in a themed surface; any other index draws the
 * button for button.provider.
 */
public final class SocialLoginComposable implements kotlin.jvm.functions.Function2 {
    public final SocialLoginButton button;
    public final ComposeView composeView;
    public final int index;
    public final FormContainerViewCallback listener;

    public SocialLoginComposable(ComposeView composeView, SocialLoginButton button, FormContainerViewCallback formContainerViewCallback, int i) {
        this.index = i;
        this.composeView = composeView;
        this.button = button;
        this.listener = formContainerViewCallback;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        FormContainerViewCallback listener = this.listener;
        SocialLoginButton button = this.button;
        ComposeView composeView = this.composeView;
        switch (index) {
            case 0: {
                T.n_2 composer = (T.n_2) object;
                if ((((Integer) changed).intValue() & 3) == 2 && ((T.o_2) composer).D()) {
                    ((T.o_2) composer).T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Composables.themedSurface(null, null, b0.c_2.d(-1168067728, new SocialLoginComposable(composeView, button, listener, 1), composer), composer, 384, 3);
                break;
            }
            default: {
                T.n_2 composer = (T.n_2) object;
                if ((((Integer) changed).intValue() & 3) == 2 && ((T.o_2) composer).D()) {
                    ((T.o_2) composer).T();
                    break;
                }
                q0_2 traceKey = T.q_2.a;
                Context context = composeView.getContext();
                SocialProvider provider = button.provider;
                // The label resource is chosen by provider ordinal. Only ordinals 0 to 3 are
                // handled, and any other throws NoWhenBranchMatchedException. Reordering
                // SocialProvider changes which label and style each provider gets.
                int ordinal = provider.ordinal();
                int textRes;
                if (ordinal == 0) {
                    textRes = 2132017258;
                } else if (ordinal == 1) {
                    textRes = 2132017257;
                } else if (ordinal == 2) {
                    textRes = 2132017256;
                } else if (ordinal == 3) {
                    textRes = 2132017255;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                String string = context.getString(textRes);
                r1_2 localTheme = ThemeKey.LOCAL_THEME;
                T.o_2 composerImpl = (T.o_2) composer;
                BasicButtonFactory buttons = ((ThemeContainer) composerImpl.k(localTheme)).getTheme().buttons;
                // The style also follows the ordinal: 0 outlined, 1 destructive, 2 ghost, 3
                // primary. Any other ordinal throws.
                int styleOrdinal = provider.ordinal();
                ButtonStyle style;
                if (styleOrdinal == 0) {
                    composerImpl.Z(-315345603);
                    Object resolved = Composables.resolveStyle(buttons.createOutlined(composerImpl), composerImpl, 0, 1);
                    composerImpl.q(false);
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 1) {
                    composerImpl.Z(-315348067);
                    Object resolved = Composables.resolveStyle(buttons.createDestructive(composerImpl), composerImpl, 0, 1);
                    composerImpl.q(false);
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 2) {
                    composerImpl.Z(-315350659);
                    Object resolved = Composables.resolveStyle(buttons.createGhost(composerImpl), composerImpl, 0, 1);
                    composerImpl.q(false);
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 3) {
                    composerImpl.Z(-315353059);
                    Object resolved = Composables.resolveStyle(buttons.createPrimary(composerImpl), composerImpl, 0, 1);
                    composerImpl.q(false);
                    style = (ButtonStyle) resolved;
                } else {
                    throw NavigationHelper.throwNoWhenException(composerImpl, -315356385, false);
                }
                g0.o_2 modifier = androidx.compose.foundation.layout.d_2.b(g0.l_2.b, 1.0f);
                // The click handler is rebuilt only when button or listener changed, or when
                // nothing was stored yet, so it always holds the current pair.
                boolean inputsChanged = composerImpl.h(button) | composerImpl.f(listener);
                Object onClick = composerImpl.O();
                if (inputsChanged || onClick == T.m_2.a) {
                    onClick = new PremiumOffersViewModel(0, button, listener);
                    composerImpl.j0(onClick);
                }
                BasicButtonKt.BasicButton(string, (kotlin.jvm.functions.Function0) onClick, modifier, style, null, null, false, null, null, composerImpl, 384, 0, 2032);
                break;
            }
        }
        return unit;
    }
}
