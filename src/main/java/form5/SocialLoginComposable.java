/*
 * Draws a full-width social login button in Jetpack Compose whose label and style depend on the
 * button's SocialProvider. The composer invokes an instance with a Composer and an Integer of
 * changed flags. Index 0 wraps a new index-1 instance in Composables.themedSurface, and any other
 * index draws the button. Drawing reads the label through the ComposeView's context and takes the
 * button factory from the theme under ThemeKey.LOCAL_THEME. It also remembers a click handler
 * built from the button and the listener.
 */
package form5;

import kotlin.Unit;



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
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class SocialLoginComposable implements kotlin.jvm.functions.Function2 {
    public final SocialLoginButton button;
    public final ComposeView composeView;
    /**
     * 0 means wrap in a themed surface; any other value draws the button directly.
     */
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
                Composer composer = (Composer) object;
                // When the low two bits of changed equal 2 and the composer is skipping, the group
                // is skipped without being composed again.
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                // The index-1 instance is handed to the surface through rememberComposableLambda,
                // remembered under the fixed key in its first argument.
                Composables.themedSurface(null, null, ComposableLambdaKt.rememberComposableLambda(-1168067728, true, new SocialLoginComposable(composeView, button, listener, 1), composer, 54), composer, 384, 3);
                break;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
                boolean traceKey = ComposerKt.isTraceInProgress();
                Context context = composeView.getContext();
                SocialProvider provider = button.provider;
                // The provider's ordinal picks one of four string resource ids; an ordinal outside
                // 0 to 3 throws NoWhenBranchMatchedException before anything is drawn.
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
                ProvidableCompositionLocal localTheme = ThemeKey.LOCAL_THEME;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // consume reads the theme from the nearest provider of LOCAL_THEME, so the button
                // style follows whatever theme surrounds this composition.
                BasicButtonFactory buttons = ((ThemeContainer) composerImpl.consume(localTheme)).getTheme().buttons;
                int styleOrdinal = provider.ordinal();
                ButtonStyle style;
                // Ordinal 0 uses the outlined style, 1 destructive, 2 ghost and 3 primary. Each
                // branch runs inside its own replace group with a distinct key, so a change of
                // provider replaces that group's slots instead of reading another branch's.
                if (styleOrdinal == 0) {
                    composerImpl.startReplaceGroup(-315345603);
                    Object resolved = Composables.resolveStyle(buttons.createOutlined(composerImpl), composerImpl, 0, 1);
                    composerImpl.endReplaceGroup();
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 1) {
                    composerImpl.startReplaceGroup(-315348067);
                    Object resolved = Composables.resolveStyle(buttons.createDestructive(composerImpl), composerImpl, 0, 1);
                    composerImpl.endReplaceGroup();
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 2) {
                    composerImpl.startReplaceGroup(-315350659);
                    Object resolved = Composables.resolveStyle(buttons.createGhost(composerImpl), composerImpl, 0, 1);
                    composerImpl.endReplaceGroup();
                    style = (ButtonStyle) resolved;
                } else if (styleOrdinal == 3) {
                    composerImpl.startReplaceGroup(-315353059);
                    Object resolved = Composables.resolveStyle(buttons.createPrimary(composerImpl), composerImpl, 0, 1);
                    composerImpl.endReplaceGroup();
                    style = (ButtonStyle) resolved;
                } else {
                    // Opens and closes a group like the other branches before throwing, so the
                    // group calls stay paired.
                    composerImpl.startReplaceGroup(-315356385); composerImpl.endReplaceGroup(); throw new kotlin.NoWhenBranchMatchedException();
                }
                Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // The | evaluates both checks every time, so each records its input. The handler
                // is rebuilt on the first composition or when the button instance or the listener
                // changes, and otherwise the remembered one is reused.
                boolean inputsChanged = composerImpl.changedInstance(button) | composerImpl.changed(listener);
                Object onClick = composerImpl.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    // The click handler is a PremiumOffersViewModel built from 0, the button and
                    // the listener, and BasicButton receives it as a Function0.
                    onClick = new PremiumOffersViewModel(0, button, listener);
                    composerImpl.updateRememberedValue(onClick);
                }
                BasicButtonKt.BasicButton(string, (kotlin.jvm.functions.Function0) onClick, modifier, style, null, null, false, null, null, composerImpl, 384, 0, 2032);
                break;
            }
        }
        return unit;
    }
}
