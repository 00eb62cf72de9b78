/*
 * Packs the arguments of one of four composable calls into a single Function2 taking a Composer
 * and an Integer of flags, and variant picks which call runs: 0 a Group2, 1 a Block2, 2 a String
 * title, and any other a progress indicator with a ProgressStyle. content and option are typed
 * Object and cast only inside invoke, so a variant that does not match its arguments fails with
 * ClassCastException on invoke rather than at construction.
 */
package settings;

import kotlin.Unit;


import androidx.leanback.transition.c_2;

import app.atom.ProgressIndicators;
import app.staticcontent.model.Block2;
import app.staticcontent.model.Group2;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import progressstyle.ProgressStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class DispatchLambda implements Function2 {
   public final int variant;
   public final Object content;
   public final int index;
   public final Object option;
   public final int changed;

   /**
    * Variant 3 falls into the default branch, which casts content to ProgressStyle and option to
    * Modifier, matching what is stored here.
    */
   public DispatchLambda(int index, ProgressStyle style, Modifier modifier, int changed) {
      super();
      this.variant = 3;
      this.index = index;
      this.content = style;
      this.option = modifier;
      this.changed = changed;
   }

   /**
    * Callers must pair the variant with matching types: 0 needs a Group2 and a Function1, 1 a
    * Block2 and a Function1, 2 a String and a Modifier, and any other a ProgressStyle and a
    * Modifier.
    */
   public DispatchLambda(Object content, int index, Object option, int changed, int variant) {
      super();
      this.variant = variant;
      this.content = content;
      this.index = index;
      this.option = option;
      this.changed = changed;
   }

   // Re-invokes the composable selected by the variant with its captured arguments.
   @Override
   public final Object invoke(Object composerArgument, Object changedArgument) {
      Composer composer = (Composer)composerArgument;
      Object value = this.content;
      switch (this.variant) {
         case 0: {
            Group2 group = (Group2)value;
            Function1 callback = (Function1)this.option;
            int changedFlags = (Integer)changedArgument;
            // changed | 1 sets bit 0 of the captured flags before updateChangedFlags adjusts them,
            // so 0 becomes 1 and 6 becomes 7; the same step is repeated in every branch.
            c_2.y(group, this.index, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
         }
         case 1: {
            Block2 block = (Block2)value;
            Function1 callback = (Function1)this.option;
            int changedFlags = (Integer)changedArgument;
            c_2.x(block, this.index, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
         }
         case 2: {
            String title = (String)value;
            Modifier modifier = (Modifier)this.option;
            int changedFlags = (Integer)changedArgument;
            c_2.v(title, this.index, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
         }
         default: {
            Modifier modifier = (Modifier)this.option;
            int changedFlags = (Integer)changedArgument;
            // The argument order differs from the other branches: the index comes first, then the
            // style.
            ProgressIndicators.progressIndicatorWithStyle(this.index, (ProgressStyle)value, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         }
      }

      return Unit.INSTANCE;
   }
}
