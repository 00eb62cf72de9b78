/*
 * Derives an outlined call-to-action style from the factory's primary style inside one replace
 * group. The button colors get a transparent first slot, with primary and tertiary taken from
 * LocalColors, and a border 1.5 wide is drawn in the palette's primary color. An existing icon
 * style is recolored from the primary style's own button colors, so the icon keeps the filled look
 * that the button body gives up.
 */
package app.compose.calltoaction;

import app.button.BasicButtonBorderStroke;
import app.button.BasicButtonColors;
import app.button.ButtonDefaults;
import app.callaction.CallToActionIconStyle;
import app.handler.AbstractHandler;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;

import arrangement.ArrangementSpec;

import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import runtime.Composables;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class CallToActionPrimaryStyle extends AbstractHandler {
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(-228169077);
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle style = CallToActionStyleFactory.buildPrimaryStyle(composerImpl);
      // These colors are captured before the override so the icon can still resolve the filled
      // primary style's colors after the button itself turns transparent.
      BasicButtonColors baseColors = style.buttonColors;
      int defaultIndex = ButtonDefaults.DEFAULT_INDEX;
      Color.Companion.getClass();
      long transparent = Color.TRANSPARENT;
      CompositionLocal localColors = ColorStateUtils.LocalColors;
      BasicButtonColors colors = ButtonDefaults.colors(transparent, ((TornadoColors)composerImpl.consume(localColors)).primary, 0L, 0L, ((TornadoColors)composerImpl.consume(localColors)).primary, ((TornadoColors)composerImpl.consume(localColors)).tertiary, 0L, 0L, composerImpl, 6, 204);
      CallToActionIconStyle currentIconStyle = style.iconStyle;
      CallToActionIconStyle iconStyle = null;
      if (currentIconStyle == null) {
         composerImpl.startReplaceGroup(-839606020);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.startReplaceGroup(-1966746715);
         // Resolves the base colors' Enabled and Focused states into packed color longs and places
         // them where the factory puts primary and tertiary, so the icon follows the filled
         // button's state colors.
         iconStyle = CallToActionIconStyle.copy$default(currentIconStyle, null, ButtonDefaults.colors(transparent, ((Color)baseColors.color(BasicButtonState.Enabled, composerImpl).getValue()).value, 0L, 0L, transparent, ((Color)baseColors.color(BasicButtonState.Focused, composerImpl).getValue()).value, 0L, 0L, composerImpl, 24582, 204), null, 29);
         composerImpl.endReplaceGroup();
      }

      ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
      long borderColor = ((TornadoColors)composerImpl.consume(localColors)).primary;
      CallToActionStyle result = CallToActionStyle.copy$default(style, colors, 0.0F, null, new BasicButtonBorderStroke(1.5F, borderColor, 0.0F, 0L, 0.0F, 0L, 0.0F, 0L, 252, null), null, iconStyle, 0L, null, 8110);
      composerImpl.endReplaceGroup();
      return result;
   }
}
