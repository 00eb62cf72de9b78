/*
 * Builds the two base text styles the theme handlers start from, once, during class
 * initialization. Each style wraps a FontSet of four font entries, one per weight.
 */
package app.theme;

import app.text.style.TextStyleSpec;

import font.FontEntry;
import font.FontSet;
import font.PlaybackAction;
import font.Weight;

import logging.ArrayViews;

public abstract class ThemeStyles {
   public static final TextStyleSpec darkStyle;
   public static final TextStyleSpec lightStyle;

   static {
      // Light weights, in order: normal, semiBold, bold and extraBold.
      FontEntry[] fonts = new FontEntry[4];
      fonts[0] = PlaybackAction.create(2131296274, Weight.normal);
      fonts[1] = PlaybackAction.create(2131296275, Weight.semiBold);
      fonts[2] = PlaybackAction.create(2131296268, Weight.bold);
      fonts[3] = PlaybackAction.create(2131296269, Weight.extraBold);
      FontSet lightFonts = new FontSet(ArrayViews.asList(fonts));
      // A new array is used, so the list built from the first array is not touched by the writes
      // below.
      fonts = new FontEntry[4];
      fonts[0] = PlaybackAction.create(2131296262, Weight.normal);
      // The dark set adds medium and has no extraBold.
      fonts[1] = PlaybackAction.create(2131296261, Weight.medium);
      fonts[2] = PlaybackAction.create(2131296263, Weight.semiBold);
      fonts[3] = PlaybackAction.create(2131296256, Weight.bold);
      FontSet darkFonts = new FontSet(ArrayViews.asList(fonts));
      lightStyle = new TextStyleSpec(0L, 0L, null, null, null, lightFonts, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
      darkStyle = new TextStyleSpec(0L, 0L, null, null, null, darkFonts, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
   }
}
