package player.functions;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class FieldArrayFactory implements Function0 {
   public final Flow[] sources;

   public FieldArrayFactory(Flow[] sources) {
      super();
      this.sources = sources;
   }

   // Allocates an empty array sized to the number of sources.
   @Override
   public final Object invoke() {
      // Every slot starts null, e.g. three sources give three null slots.
      return new Object[this.sources.length];
   }
}
