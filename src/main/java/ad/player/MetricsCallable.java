/*
 * Reads one playback metric from the adapter's player at the moment call runs, returning it boxed,
 * or null when no player is set.
 */
package ad.player;

import app.player4.MediaPlayer;

import java.util.concurrent.Callable;

public final class MetricsCallable implements Callable {
   public final int metric;
   public final DalviTraAdapter adapter;

   public MetricsCallable(DalviTraAdapter adapter, int metric) {
      super();
      this.metric = metric;
      this.adapter = adapter;
   }

   // 0 yields the bitrate; any other value yields the latency divided by 1000.
   @Override
   public final Object call() {
      switch (this.metric) {
         case 0: {
            // The player is read on each call rather than captured at construction, so a player
            // later set or cleared on the adapter is seen here.
            MediaPlayer player = this.adapter.player;
            return player != null ? Long.valueOf(player.getBitrate()) : null;
         }
         default: {
            MediaPlayer player = this.adapter.player;
            // Dividing by the double 1000.0 keeps the fraction, so a latency of 2500 gives 2.5
            // rather than 2.
            return player != null ? Double.valueOf(player.getLatency() / 1000.0) : null;
         }
      }
   }
}
