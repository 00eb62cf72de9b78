package webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import broadcast.BroadcastHelper;

public class BridgeConnection {
    public final Context context;
    public final BroadcastReceiver messageBroadcast;
    public int retriesLeft = 3;
    public int state;
    public final KeepAliveHandler handler;

    public BridgeConnection(Context context) {
        this.context = context;
        
        BroadcastReceiver receiver = new KeepAliveReceiver();
        this.messageBroadcast = receiver;
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("ixlelor.bridge.ready");
        filter.addAction("ixlelor.bridge.keepalive");
        
        BroadcastHelper.register(context, receiver, filter);
        
        this.handler = new KeepAliveHandler(this, Looper.getMainLooper(), context);
    }

    /**
     * Message 1 is the keep-alive timeout and message 2 a second pending message, both on
     * handler. After "ready" the first timeout is armed at 5 s; each keepalive restores three
     * attempts, cancels messages 1 and 2 and re-arms the timeout at 30 s.
     */
    public final class KeepAliveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Handler timer = handler;
            String action = intent.getAction() != null ? intent.getAction() : "";
            if (!action.equals("ixlelor.bridge.keepalive")) {
                if (action.equals("ixlelor.bridge.ready")) {
                    timer.sendEmptyMessageDelayed(1, 5000);
                }
            } else {
                retriesLeft = 3;
                timer.removeMessages(1);
                timer.removeMessages(2);
                timer.sendEmptyMessageDelayed(1, 30000);
            }
        }
    }
}
