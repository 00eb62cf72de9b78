package app.state4;

import kotlin.Unit;

import T.Y0_2;
import T.m0_2;

import a1.p_2;

import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
   public final m0_2 state;
   public final int id;

   public StateUpdater(int id, m0_2 state) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object input) {
      int id = this.id;
      m0_2 state = this.state;
      switch(id) {
      case 0:
         long packed = ((p_2)input).a;
         // Keeps the high 32 bits of the packed long. For example, 0x0000000500000003 yields 5.
         int value = (int)(packed >> 32);
         ((Y0_2)state).g(value);
         break;
      default:
         // Any other id expects a boxed Integer. A different type throws ClassCastException.
         int intValue = (Integer)input;
         ((Y0_2)state).g(intValue);
      }

      return Unit.INSTANCE;
   }
}
