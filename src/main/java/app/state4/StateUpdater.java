/*
 * Writes an int into a MutableIntState each time it is invoked, with id choosing how the int is
 * taken from the argument; it returns Unit.
 */
package app.state4;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;


import a1.p_2;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
   public final MutableIntState state;
   public final int id;

   public StateUpdater(int id, MutableIntState state) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object input) {
      int id = this.id;
      MutableIntState state = this.state;
      switch(id) {
      case 0:
         long packed = ((p_2)input).a;
         // Takes the upper 32 bits of the packed long, so 0x0000000500000003 gives 5.
         int value = (int)(packed >> 32);
         state.setIntValue(value);
         break;
      default:
         // Any id other than 0 unboxes the input as an Integer.
         int intValue = (Integer)input;
         state.setIntValue(intValue);
      }

      return Unit.INSTANCE;
   }
}
