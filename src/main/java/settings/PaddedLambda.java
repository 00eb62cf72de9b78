/*
 * Captures the arguments of one composable call to c_2.w, made with a ContentItem, an index, a
 * callback, change flags and default flags. When invoked with a Composer and an Integer of flags,
 * it replays that call with the captured values.
 */
package settings;

import kotlin.Unit;


import androidx.leanback.transition.c_2;

import app.staticcontent.model.ContentItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PaddedLambda implements Function2 {
   public final ContentItem item;
   public final int index;
   public final Function1 callback;
   public final int changed;
   public final int defaults;

   public PaddedLambda(ContentItem item, int index, Function1 callback, int changed, int defaults) {
      super();
      this.item = item;
      this.index = index;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   // Re-invokes the composable with its captured arguments.
   @Override
   public final Object invoke(Object composer, Object changedArgument) {
      // Unboxing throws NullPointerException for a null argument and ClassCastException for
      // anything that is not an Integer.
      int changedFlags = (Integer)changedArgument;
      // Bit 0 is set on the captured flags before T.v_2.O, e.g. 6 becomes 7; defaults pass
      // unchanged.
      c_2.w(this.item, this.index, this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
