/*
 * Maps an integer chosen at construction to a theme value for a composable, using larger values
 * than TextStyleCompact. The value is either a number packed by UtilsKt.packIntAsFloatBits or a
 * TextStyleSpec derived from ThemeStyles.lightStyle or darkStyle, with a TextStyleKt font variant
 * and two packed values. Every branch opens a Compose replace group with its own key. Style
 * branches end the group with endReplaceGroup before returning the spec, and number branches break
 * to GroupResults.endGroupAndBox, which closes the group and returns the boxed number. Which type
 * comes back depends only on kind, so callers must match their cast to it.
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
 * Holds nothing but kind, so repeated calls on one instance always follow the same branch and open
 * the same group.
 */
public final class TextStyleSet extends AbstractHandler {
   /**
    * Values 0 to 28 select a listed case. Every other value reaches the default, a Tertiary-font
    * dark style with packed 10 and 16, the dark twin of case 28.
    */
   public final int kind;

   /**
    * No range check: out-of-range kinds are not errors here, because the switch default handles
    * them.
    */
   public TextStyleSet(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Requires a ComposerImpl: the cast throws ClassCastException for other Composer types, and a
    * null composer fails on the first group call. Returns a TextStyleSpec or the boxed packed
    * number.
    */
   @Override
   public final Object handle(Composer composer) {
      ComposerImpl impl;
      ProvidableCompositionLocal provider;
      TextStyleSpec style;
      // Set only by the cases that break, which are the only way to reach the return after the
      // switch, so it is always assigned there.
      long size;
      // Fifteen cases yield a packed number and fifteen, the default included, yield a style. Each
      // one starts its group first, so start and end stay paired on every path.
      switch(this.kind) {
      // Cases 0, 5, 9 and 14 all give packed 6.
      case 0:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-495993863);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(6);
         break;
      // Cases 1, 3, 6, 7, 10 and 11 share the packed pair 16 and 24 and differ only in font
      // variant and base style.
      case 1:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(363711605);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // The only Primary-font style built on darkStyle in either handler, and the largest pair in
      // either: packed 32 and 42.
      case 2:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-167913929);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withPrimaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(32), null, null, 0, UtilsKt.packIntAsFloatBits(42), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 3:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(2074362452);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // Cases 4, 8 and 12 give packed 18. Case 13 alone gives 32.
      case 4:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1877327931);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(18);
         break;
      case 5:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-706988518);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(6);
         break;
      case 6:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(127093780);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // Example for kind 7: darkStyle gets the Secondary font, create adds packed 16 and 24, the
      // group is closed, and the spec itself is returned rather than a boxed number.
      case 7:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1837744627);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withSecondaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 8:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1640710106);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(18);
         break;
      case 9:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-943606343);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(6);
         break;
      case 10:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-109524045);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withPrimaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 11:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1601126802);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(16), null, null, 0, UtilsKt.packIntAsFloatBits(24), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 12:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1404092281);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(18);
         break;
      case 13:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-364948450);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(32);
         break;
      case 14:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1180224168);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(6);
         break;
      // Cases 15, 16, 19, 20, 23 and 25 use the packed pair 12 and 16, across the Tertiary,
      // Quaternary, Secondary and Primary variants.
      case 15:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-320518700);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 16:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1390132147);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // Cases 17, 21 and 26 give packed 12, cases 18, 22 and 27 give packed 4, and case 24 alone
      // gives 10.
      case 17:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1193097626);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(12);
         break;
      case 18:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1391218823);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      case 19:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-557136525);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 20:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1153514322);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withSecondaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 21:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(956479801);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(12);
         break;
      case 22:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1627836648);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      case 23:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-793754350);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withPrimaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 24:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(1345702397);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(10);
         break;
      case 25:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(916896497);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withQuaternaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      case 26:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(719861976);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(12);
         break;
      case 27:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1864454473);
         provider = Composables.localProvider;
         size = UtilsKt.packIntAsFloatBits(4);
         break;
      // The light half of the 10 and 16 pair. The default applies the same pair to darkStyle.
      case 28:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(-1004749005);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      // Catches every kind outside 0 to 28, so a wrong index still produces a style, never a
      // number.
      default:
         impl = (ComposerImpl)composer;
         impl.startReplaceGroup(705901842);
         provider = Composables.localProvider;
         style = TextStyleSpec.create(TextStyleKt.withTertiaryFont(ThemeStyles.darkStyle), UtilsKt.packIntAsFloatBits(10), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
         impl.endReplaceGroup();
         return style;
      }
      // Size cases close their group here and return the boxed size
      return GroupResults.endGroupAndBox(impl, false, size);
   }
}
