/*
 * Chooses one of two kinds of theme value for a composable from the integer fixed at construction:
 * either a packed number from UtilsKt.packIntAsFloatBits, or a TextStyleSpec built from
 * ThemeStyles.lightStyle or darkStyle. A style is made by applying a font variant through
 * TextStyleKt and then adding two packed values with TextStyleSpec.create. handle wraps each
 * choice in a Compose replace group with a case-specific key, so each call opens one group and
 * closes it once. Style cases close the group themselves and return the spec, while number cases
 * leave the switch and finish in GroupResults.endGroupAndBox. The result is typed Object, so
 * callers must know from the kind which of the two they get.
 */
package app.theme;

import app.common.UtilsKt;
import app.handler.AbstractHandler;
import app.outline.GroupResults;
import app.text.style.TextStyleSpec;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyleKt;

/**
 * The only state is kind, which is final, so one instance takes the same branch on every call and
 * gives the composer the same group structure each time it runs.
 */
public final class TextStyleCompact extends AbstractHandler {
   /**
    * Selects the branch in handle. Values 0 to 28 pick a listed case, and any other value,
    * negative ones included, falls to the default.
    */
   public final int kind;

   /**
    * The range is not checked here, because the switch default absorbs any value outside 0 to 28
    * instead of rejecting it.
    */
   public TextStyleCompact(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Casts composer to ComposerImpl, so a different Composer implementation fails with
    * ClassCastException and a null one fails at the first startReplaceGroup call. The return value
    * is either a TextStyleSpec or what GroupResults.endGroupAndBox gives for the packed number.
    */
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl impl;
      ProvidableCompositionLocal provider;
      TextStyleSpec style;
      // Assigned only in the cases that break out of the switch. Style cases return before the
      // read after the switch, which is what lets the compiler treat size as definitely assigned
      // there.
      long size;
      // Fifteen cases produce a packed number and fifteen, the default included, produce a style.
      // Each case starts its group before doing anything else, so the group closed on that path is
      // always the one it opened.
      switch(this.kind) {
      // Example for kind 0: the group is started, size becomes packIntAsFloatBits(10), and break
      // skips every later case. The return after the switch then ends the group and boxes that
      // value.
      case 0:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(508867321);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      case 1:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-2075449128);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(2);
         break;
      // Example for kind 2: lightStyle gets the Quaternary font variant, and create adds the
      // packed values 10 and 16. endReplaceGroup must run before the return, because this path
      // never reaches endGroupAndBox and would otherwise leave the group open.
      case 2:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1241366830);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 3:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(469284017);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withSecondaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // Cases 0, 4, 9, 13, 18, 22 and 26 all give packed 10, each under its own group key, so
      // editing one of them leaves the others unchanged.
      case 4:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(272249496);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      // The largest pair in this handler: the Tertiary font on lightStyle with packed 24 and 30.
      // Case 16 uses the same pair on darkStyle.
      case 5:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1732172215);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(24), null, null, 0, UtilsKt.packIntAsFloatBits(30), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 6:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1982900343);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(2);
         break;
      case 7:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1477984655);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withPrimaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 8:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(232666192);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 9:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(35631671);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      case 10:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1746282518);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(2);
         break;
      // Cases 11, 12, 15, 17, 20 and 21 share the packed pair 9 and 14 and differ only in font
      // variant and in the light or dark base.
      case 11:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1688979310);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 12:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(21671537);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 13:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-175362984);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      // Cases 14, 19 and 23 give packed 4, and cases 1, 6, 10 and 28 give packed 2.
      case 14:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1535287863);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      case 15:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1925597135);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 16:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-852144234);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(24), null, null, 0, UtilsKt.packIntAsFloatBits(30), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 17:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-214946288);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withSecondaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 18:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-411980809);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      case 19:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1298670038);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      case 20:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(2132752336);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withPrimaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 21:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-451564113);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(9), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 22:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-648598634);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      case 23:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1062052213);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      // Cases 24, 25 and the default share the pair 8 and 14, the smallest first value of any
      // style in this handler.
      case 24:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1921757681);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(8), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 25:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-662558768);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(8), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 26:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-859593289);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      // The only number case here that gives packed 24.
      case 27:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1049178755);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(24);
         break;
      case 28:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(851057558);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(2);
         break;
      // Reached for any kind outside 0 to 28. It returns a Quaternary-font light style with packed
      // 8 and 14, so an unexpected kind yields a style and not a number.
      default:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1685139856);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(8), null, null, 0, UtilsKt.packIntAsFloatBits(14), null, 16646141);
         impl.endReplaceGroup();
         return style;
      }
      // Size cases close their group here and return the boxed size
      return GroupResults.endGroupAndBox(impl, false, size);
   }
}
