package player.functions;

import Su.j_2;

import gt.Function0;

public final class FieldArrayFactory implements Function0 {
   public final j_2[] sources;

   public FieldArrayFactory(j_2[] sources) {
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
