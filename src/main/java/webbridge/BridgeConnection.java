package webbridge;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import app.playback.BridgeReceiver;

import broadcast.BroadcastHelper;

public class BridgeConnection {
    public final Context context;
    public final BridgeReceiver messageBroadcast;
    public int retriesLeft = 3;
    public final KeepAliveHandler handler;

    public BridgeConnection(Context context) {
        this.context = context;
        
        BridgeReceiver receiver = new BridgeReceiver(this, 4);
        this.messageBroadcast = receiver;
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("ixlelor.bridge.ready");
        filter.addAction("ixlelor.bridge.keepalive");
        
        BroadcastHelper.register(context, receiver, filter);
        
        this.handler = new KeepAliveHandler(this, Looper.getMainLooper(), context);
    }
}
