/*
 * Derives the icon-key call-to-action style from the factory's primary style inside one replace
 * group. It swaps the text typography for the theme's alternate button token and rebuilds the
 * button colors from the local palette. It recolors the icon when one exists, puts the palette's
 * cloudNormal color into the long slot after the icon style, and returns the copy. Palette and
 * theme are read through the composer, so the result follows whichever theme is provided at this
 * point in the tree.
 */
package app.compose.calltoaction;

import app.button.BasicButtonColors;
import app.button.ButtonDefaults;
import app.callaction.CallToActionIconStyle;
import app.common.CommonUtils;
import app.handler.AbstractHandler;
import app.theme4.ThemeContainer;
import app.theme.ThemeKey;
import app.ui.text.TornadoTextStyle;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class CallToActionIconKeyStyle extends AbstractHandler {
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(-1265285654);
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle style = CallToActionStyleFactory.buildPrimaryStyle(composerImpl);
      TornadoTextStyle currentTextStyle = style.textStyle;
      TornadoTextStyle textStyle;
      // Each branch opens a group under its own key, even the empty branch, so the composer
      // records which path ran and keeps its slot table aligned when the text style changes
      // between null and set.
      if (currentTextStyle == null) {
         composerImpl.startReplaceGroup(414765774);
         composerImpl.endReplaceGroup();
         textStyle = null;
      } else {
         composerImpl.startReplaceGroup(2091589523);
         // Replaces the typography, the first value of the TornadoTextStyle constructor, with the
         // alternate button token read from LocalTheme.
         textStyle = TornadoTextStyle.copy$default(currentTextStyle, ((ThemeContainer)composerImpl.consume(ThemeKey.LocalTheme)).getColors().tokens.text.button.alternate(composerImpl), 0L, 0, 0, 30);
         composerImpl.endReplaceGroup();
      }

      int defaultIndex = ButtonDefaults.DEFAULT_INDEX;
      long primary = CommonUtils.getLocalProvider(composerImpl).primary;
      long tertiary = CommonUtils.getLocalProvider(composerImpl).tertiary;
      long focusedTertiary = CommonUtils.getLocalProvider(composerImpl).tertiary;
      // The argument order matches buildPrimaryStyle's button colors, but here tertiary is used at
      // full opacity in both themes instead of being faded to 0.8 alpha in dark themes.
      BasicButtonColors colors = ButtonDefaults.colors(tertiary, primary, 0L, 0L, CommonUtils.getLocalProvider(composerImpl).primary, focusedTertiary, 0L, 0L, composerImpl, 0, 204);
      CallToActionIconStyle currentIconStyle = style.iconStyle;
      CallToActionIconStyle iconStyle;
      if (currentIconStyle == null) {
         composerImpl.startReplaceGroup(415386518);
         composerImpl.endReplaceGroup();
         iconStyle = null;
      } else {
         composerImpl.startReplaceGroup(2091609547);
         long iconPrimary = CommonUtils.getLocalProvider(composerImpl).primary;
         Color.Companion.getClass();
         long transparent = Color.TRANSPARENT;
         // These are the same arguments buildPrimaryStyle uses for its icon colors: transparent in
         // the first and fifth slots, with primary and tertiary in the second and sixth.
         iconStyle = CallToActionIconStyle.copy$default(currentIconStyle, null, ButtonDefaults.colors(transparent, iconPrimary, 0L, 0L, transparent, CommonUtils.getLocalProvider(composerImpl).tertiary, 0L, 0L, composerImpl, 24582, 204), null, 29);
         composerImpl.endReplaceGroup();
      }

      CallToActionStyle result = CallToActionStyle.copy$default(style, colors, 0.0F, null, null, null, iconStyle, CommonUtils.getLocalProvider(composerImpl).cloudNormal, textStyle, 3518);
      composerImpl.endReplaceGroup();
      return result;
   }
}
