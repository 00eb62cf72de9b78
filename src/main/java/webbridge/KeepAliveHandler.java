/*
 * Drives a BridgeConnection's keep-alive loop on the given looper, scheduling through the
 * connection's own handler. Message 1 sends a keep-alive request to the page and arms message 2 as
 * its deadline. When a keepalive reply arrives, BridgeConnection's receiver cancels both messages
 * and re-arms message 1. If message 2 fires, the missing reply is retried while retriesLeft lasts;
 * after that a fatal error ends the loop.
 */
package webbridge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.rentalor.BridgeEvent;

import broadcast.BroadcastHelper;

import tv.ixlelor.easelivesdk.model.Error;

public final class KeepAliveHandler extends Handler {
   public final BridgeConnection plugin;
   public final Context context;

   public KeepAliveHandler(BridgeConnection connection, Looper looper, Context context) {
      super(looper);
      this.plugin = connection;
      this.context = context;
   }

   @Override
   public final void handleMessage(Message message) {
      BridgeConnection connection = this.plugin;
      Handler handler = connection.handler;
      int what = message.what;
      if (what == 1) {
         // arg1 gives the deadline in milliseconds; zero or less, as with an empty message, means
         // 30 seconds.
         int delay = message.arg1;
         if (delay <= 0) {
            delay = 30000;
         }

         handler.sendEmptyMessageDelayed(2, (long)delay);
         Intent keepAlive = new Intent("ixlelor.app.message");
         // Sent as an app-message broadcast, which BridgePlugin's receiver checks and forwards to
         // the page.
         keepAlive.putExtra("jsonString", "{\"event\":\"" + BridgeEvent.APP_KEEPALIVE + "\"}");
         BroadcastHelper.send(this.context, keepAlive);
      } else if (what == 2) {
         // Example: with retriesLeft at 3, three missed deadlines each report a retry and count
         // down. The fourth reports the fatal error and schedules nothing further.
         if (connection.retriesLeft == 0) {
            Error fatal = new Error(100, 200, 301, "Bridge not working");
            Intent fatalIntent = new Intent("ixlelor.bridge.error");
            fatalIntent.putExtra("error", fatal);
            BroadcastHelper.send(connection.context, fatalIntent);
            return;
         }

         Error retry = new Error(101, 200, 301, "Bridge didn't receive keep alive, retrying");
         Intent retryIntent = new Intent("ixlelor.bridge.error");
         retryIntent.putExtra("error", retry);
         BroadcastHelper.send(connection.context, retryIntent);
         --connection.retriesLeft;
         Message retryMessage = new Message();
         retryMessage.what = 1;
         retryMessage.arg1 = 0;
         // The retry sends a new request 2 ms later, with arg1 0 so its deadline is the 30-second
         // default.
         handler.sendMessageDelayed(retryMessage, (long)2);
      }
   }
}
