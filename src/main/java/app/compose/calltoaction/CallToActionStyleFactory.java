/*
 * Builds the two base call-to-action styles and maps style keys to the handlers that produce each
 * variant. buildPrimaryStyle and buildSecondaryStyle read the local palette and theme through the
 * composer and share one cornerShape, and the variant handlers in this package copy one of them.
 * As a TransitionFactory, enterSpec routes through selectFallbackStyle, while exitSpec,
 * transitionIn, transitionOut, sizeSpec and startState all end in selectStyle. Every path that
 * casts to ComposerImpl requires the composer passed in to be that class.
 */
package app.compose.calltoaction;

import androidx.work.L_2;

import app.block.BlockProvider;
import app.button.BasicButtonBorderStroke;
import app.button.BasicButtonColors;
import app.button.ButtonDefaults;
import app.callaction.CallToActionIconStyle;
import app.callaction.CompactComposeKey;
import app.callaction.ComposeKey;
import app.callaction.HeaderComposeKey;
import app.callaction.IconComposeKey;
import app.callaction.PrimaryComposeKey;
import app.callaction.TransitionFactory;
import app.common.CommonUtils;
import app.compose.header.StyleProvider;
import app.dimens.ComposableResult;
import app.handler.AbstractHandler;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;
import app.ui.text.TornadoTextStyle;

import arrangement.ArrangementSpec;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import kotlin.NoWhenBranchMatchedException;


import runtime.Composables;

import shape.CornerShape;
import shape.ShapeFactory;

import typography.TypographyStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class CallToActionStyleFactory implements TransitionFactory {
   /**
    * This is a shared singleton; the class keeps only static fields, so every caller can use this
    * one instance.
    */
   public static final CallToActionStyleFactory INSTANCE = new CallToActionStyleFactory();
   /**
    * One rounded(100) shape, created once when the class loads, is reused by the button and the
    * icon of both base styles.
    */
   public static final CornerShape cornerShape = ShapeFactory.rounded(100);

   /**
    * Builds the filled style: horizontal, height 32, border width 1.5 and spacing 4, read from the
    * same constructor positions that buildSecondaryStyle names. The composer must be a
    * ComposerImpl because the border branch casts it.
    */
   public static final CallToActionStyle buildPrimaryStyle(Composer composer) {
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle.Orientation orientation = CallToActionStyle.Orientation.Horizontal;
      TypographyStyle typography = CommonUtils.getThemeProvider(composer).getColors().tokens.text.button.regular(composer);
      TornadoTextStyle textStyle = new TornadoTextStyle(typography, 0L, 1, 0, 0, 26, null);
      int defaultIndex = ButtonDefaults.DEFAULT_INDEX;
      TornadoColors themeColors = CommonUtils.getLocalProvider(composer);
      boolean isLight = themeColors.isLight;
      long tertiary = themeColors.tertiary;
      // Example: in a dark theme the first color slot is tertiary at alpha 0.8, and in a light
      // theme it is tertiary unchanged; primary fills the second and fifth slots and tertiary
      // fills the sixth.
      BasicButtonColors colors = ButtonDefaults.colors(!isLight ? Color.copyWithAlpha(tertiary, 0.8F) : tertiary, CommonUtils.getLocalProvider(composer).primary, 0L, 0L, CommonUtils.getLocalProvider(composer).primary, CommonUtils.getLocalProvider(composer).tertiary, 0L, 0L, composer, 0, 204);
      CompositionLocal localColors = ColorStateUtils.LocalColors;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      BasicButtonBorderStroke border;
      // Only the light theme draws an outline around the button
      if (((TornadoColors)composerImpl.consume(localColors)).isLight) {
         // Both branches open a group under a distinct key, so the composer can tell the bordered
         // path from the borderless one across theme changes.
         composerImpl.startReplaceGroup(-1847952025);
         ArrangementSpec borderSpec = Arrangement.defaultSpec;
         long borderColor = ColorStateUtils.adjustForTheme(((TornadoColors)composerImpl.consume(localColors)).tertiary, composerImpl);
         border = new BasicButtonBorderStroke(1.5F, borderColor, 0.0F, 0L, 0.0F, 0L, 0.0F, 0L, 252, null);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.startReplaceGroup(-1847791445);
         composerImpl.endReplaceGroup();
         border = null;
      }

      ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
      PaddingValues padding = androidx.compose.foundation.layout.a_2.b(12, 6);
      Color.Companion.getClass();
      long transparent = Color.TRANSPARENT;
      // The icon colors are transparent in the first and fifth slots; CallToActionIconKeyStyle
      // repeats this exact argument set when it recolors the icon.
      BasicButtonColors iconColors = ButtonDefaults.colors(transparent, CommonUtils.getLocalProvider(composer).primary, 0L, 0L, transparent, CommonUtils.getLocalProvider(composer).tertiary, 0L, 0L, composer, 24582, 204);
      CornerShape shape = cornerShape;
      // Sets an icon size of 20 with the shared shape and no icon border.
      CallToActionIconStyle iconStyle = new CallToActionIconStyle(shape, iconColors, null, 20, null, 16, null);
      return new CallToActionStyle(colors, 32, shape, (float)1.5, border, padding, iconStyle, 4, orientation, 0L, null, null, textStyle, 3584, null);
   }

   /**
    * Builds a style with a transparent body whose visible weight sits in the icon. The button has
    * transparent first and fifth color slots, border width 0 and no border, while the icon gets a
    * 1.5 outline and the primary style's filled colors; the height is 32, spacing 8 and icon size
    * 20.
    */
   public static final CallToActionStyle buildSecondaryStyle(Composer composer) {
      Composables composables = ProvidableCompositionLocal.current;
      CallToActionStyle.Orientation orientation = CallToActionStyle.Orientation.Horizontal;
      TypographyStyle typography = CommonUtils.getThemeProvider(composer).getColors().tokens.text.button.regular(composer);
      TornadoTextStyle textStyle = new TornadoTextStyle(typography, 0L, 1, 0, 0, 26, null);
      int defaultIndex = ButtonDefaults.DEFAULT_INDEX;
      Color.Companion.getClass();
      long transparent = Color.TRANSPARENT;
      BasicButtonColors colors = ButtonDefaults.colors(transparent, CommonUtils.getLocalProvider(composer).primary, 0L, 0L, transparent, CommonUtils.getLocalProvider(composer).primary, 0L, 0L, composer, 24582, 204);
      float borderWidth = 0;
      ArrangementSpec arrangementSpec = Arrangement.defaultSpec;
      float spacing = 8;
      PaddingValues padding = androidx.compose.foundation.layout.a_2.e(0.0F, 0.0F, spacing, 0.0F, 11);
      float height = 32;
      float iconSize = 20;
      float iconPadding = 6;
      PaddingValues iconPaddingValues = androidx.compose.foundation.layout.a_2.b(iconPadding, iconPadding);
      long borderColor = CommonUtils.getLocalProvider(composer).primary;
      long primary = CommonUtils.getLocalProvider(composer).primary;
      BlockProvider.provide(0, composer);
      // Example: primary at alpha 0.38 is passed as the fourth argument of the icon border, next
      // to the full primary color in the second argument.
      long fadedPrimary = Color.copyWithAlpha(primary, 0.38F);
      BasicButtonBorderStroke iconBorder = new BasicButtonBorderStroke(1.5F, borderColor, 0.0F, fadedPrimary, 0.0F, 0L, 0.0F, 0L, 244, null);
      TornadoColors themeColors = CommonUtils.getLocalProvider(composer);
      boolean isLight = themeColors.isLight;
      long tertiary = themeColors.tertiary;
      // This is built the same way as buildPrimaryStyle's button colors, including the 0.8 alpha
      // tertiary in dark themes, so the icon carries the filled primary colors.
      BasicButtonColors iconColors = ButtonDefaults.colors(!isLight ? Color.copyWithAlpha(tertiary, 0.8F) : tertiary, CommonUtils.getLocalProvider(composer).primary, 0L, 0L, CommonUtils.getLocalProvider(composer).primary, CommonUtils.getLocalProvider(composer).tertiary, 0L, 0L, composer, 0, 204);
      CornerShape shape = cornerShape;
      CallToActionIconStyle iconStyle = new CallToActionIconStyle(shape, iconColors, iconBorder, iconSize, iconPaddingValues, null);
      // The border argument is null here, unlike the primary style in a light theme.
      return new CallToActionStyle(colors, height, shape, borderWidth, null, padding, iconStyle, spacing, orientation, 0L, null, null, textStyle, 3584, null);
   }

   @Override
   public final ComposableResult transitionIn(ComposeKey key, ComposerImpl composer) {
      // transitionIn and transitionOut both resolve through exitSpec, so entering and leaving a
      // key yield the same handler type from selectStyle.
      composer.startReplaceGroup(50906893);
      Composables composables = ProvidableCompositionLocal.current;
      ComposableResult result = this.exitSpec(key, composer, 6);
      composer.endReplaceGroup();
      return result;
   }

   @Override
   public final ComposableResult transitionOut(ComposeKey key, ComposerImpl composer) {
      composer.startReplaceGroup(1739693522);
      Composables composables = ProvidableCompositionLocal.current;
      ComposableResult result = this.exitSpec(key, composer, 6);
      composer.endReplaceGroup();
      return result;
   }

   @Override
   public final ComposableResult idleState(Composer composer) {
      return L_2.b(this, composer);
   }

   @Override
   public final ComposableResult enterSpec(ComposeKey key, Composer composer, int changed) {
      // changed is ignored; the key alone picks the handler.
      return this.selectFallbackStyle(key, composer);
   }

   @Override
   public final ComposableResult exitSpec(ComposeKey key, Composer composer, int changed) {
      return this.selectStyle(key, composer);
   }

   @Override
   public final ComposableResult startState(ComposerImpl composer) {
      // Always uses HeaderComposeKey, which selectStyle maps to StyleProvider(29).
      composer.startReplaceGroup(-1278710018);
      Composables composables = ProvidableCompositionLocal.current;
      ComposableResult result = this.exitSpec(HeaderComposeKey.INSTANCE, composer, 6);
      composer.endReplaceGroup();
      return result;
   }

   @Override
   public final ComposableResult endState(ComposerImpl composer) {
      return L_2.a(this, composer);
   }

   @Override
   public final ComposableResult sizeSpec(ComposeKey key, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(-342236613);
      Composables composables = ProvidableCompositionLocal.current;
      // Only changed & 126 is forwarded, though exitSpec does not read it.
      ComposableResult result = this.exitSpec(key, composerImpl, changed & 126);
      composerImpl.endReplaceGroup();
      return result;
   }

   /**
    * Matches the key with equals against four singleton keys and returns a new handler on every
    * call. Example: PrimaryComposeKey yields a new CallToActionPrimaryStyle. Any other key throws
    * NoWhenBranchMatchedException.
    */
   public final AbstractHandler selectStyle(ComposeKey key, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1208558594);
      Composables composables = ProvidableCompositionLocal.current;
      AbstractHandler handler;
      if (key.equals(HeaderComposeKey.INSTANCE)) {
         handler = new StyleProvider(29);
      } else if (key.equals(PrimaryComposeKey.INSTANCE)) {
         handler = new CallToActionPrimaryStyle();
      } else if (key.equals(IconComposeKey.INSTANCE)) {
         handler = new CallToActionIconKeyStyle();
      } else {
         if (!key.equals(CompactComposeKey.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         handler = new CallToActionCompactStyle();
      }

      composerImpl.endReplaceGroup();
      return handler;
   }

   /**
    * Matches by instanceof rather than equals and has no branch that fails. A CompactComposeKey
    * gets the flat style, and every other key, including ones selectStyle rejects, gets
    * ComponentStyleFactory(0).
    */
   public final AbstractHandler selectFallbackStyle(ComposeKey key, Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1288369268);
      Composables composables = ProvidableCompositionLocal.current;
      AbstractHandler handler;
      if (key instanceof CompactComposeKey) {
         handler = new CallToActionFlatStyle();
      } else {
         handler = new ComponentStyleFactory(0);
      }

      composerImpl.endReplaceGroup();
      return handler;
   }
}
