/*
 * Coordinates a web overlay bridge on Android. The constructors build or accept the view
 * (PluginContract), the BridgeController player and the PlayerPlugin, and may set up Analytics
 * from an accountId or publisherId. Every constructor first runs the Context-only constructor,
 * which registers a broadcast receiver, so releaseResources must eventually run to unregister it.
 * start, onForeground and destroy each do their work on the main thread, reposting through a
 * Handler when called from another thread. reportError logs errors and rebroadcasts them, and
 * teardown destroys the bridge, view and player, then forwards destroy to every sub-component.
 */
package app.rentalor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.player.plugin.StatefulPlayerPlugin;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import host.Analytics;
import host.BridgeHostListener;
import host.EventDispatcher;
import player.PlayerPlugin;

import broadcast.BroadcastHelper;
import helpers.LifecycleHelper;

import java.util.ArrayList;
import java.util.HashMap;

import tv.ixlelor.easelivesdk.model.Error;

import webbridge.BridgeConnection;
import webbridge.BridgeController;
import webbridge.BridgePlugin;

import webview.PluginContract;
import webview.ViewPlugin;

public class IxleLorManager implements BridgeHostListener {
    public final String TAG = "IxleLor";
    public final Context context;

    /**
     * Sub-components that receive the same onForeground and destroy calls as this manager, in list
     * order.
     */
    public final ArrayList<BridgeHostListener> subComponents;
    public final LifecycleHelper lifecycleHelper;
    public final BridgeConnection bridgeConnection;
    public final IxleLorReceiver broadcastReceiver;

    public EventDispatcher eventDispatcher;
    public PluginContract bridge;
    public BridgeController player;
    public PlayerPlugin view;
    /**
     * Stays null in the second and third constructors when the URL has no non-empty accountId, and
     * the first constructor never sets it.
     */
    public Analytics analytics;

    /**
     * Uses the given bridge and view. The player is built from the bridge because the delegated
     * constructor leaves it unset.
     */
    public IxleLorManager(Context context, PluginContract bridge, PlayerPlugin view) {
        this(context);
        this.bridge = bridge;
        this.view = view;
        if(player == null) player = new BridgePlugin(context, bridge);
        eventDispatcher = new EventDispatcher();
    }

    public IxleLorManager(Context context, PluginContract bridge, PlayerPlugin view, BridgeController player) {
        this(context);
        this.bridge = bridge;
        this.view = view;
        this.player = player;
        eventDispatcher = new EventDispatcher();

        // get view url to extract account id
        String url = ((ViewPlugin)bridge).url;
        String accountId = null;
        // An unparseable URL is ignored and leaves accountId null, so analytics stays unset; a
        // query of accountId=42 yields "42".
        try {
            Uri uri = Uri.parse(url);
            accountId = uri.getQueryParameter("accountId");
        }
        catch (Exception e) { }

        if(!TextUtils.isEmpty(accountId))
            analytics = new Analytics(context, accountId);
    }

    /**
     * Builds a ViewPlugin for the URL inside container and a BridgePlugin over it. A null view
     * falls back to a StatefulPlayerPlugin.
     */
    public IxleLorManager(Context context, ViewGroup container, String url, PlayerPlugin view) {
        this(context);

        // create view & player to connect to a view
        if(bridge == null) bridge = new ViewPlugin(context, container, url);
        if(player == null) player = new BridgePlugin(context, bridge);

        // set view connector
        if(view != null) this.view = view;
        else this.view = new StatefulPlayerPlugin(context);

        eventDispatcher = new EventDispatcher();

        // get account id to  configure analytics
        String accountId = null;
        try {
            Uri uri = Uri.parse(url);
            accountId = uri.getQueryParameter("accountId");
        }
        catch (Exception e){ }

        if(!TextUtils.isEmpty(accountId))
            analytics = new Analytics(context, accountId);
    }

    public IxleLorManager(Context context, ViewGroup container, String publisherId, String accountId,
                           String programId, String configId, HashMap<String, Object> custom, PlayerPlugin view) {

        this(context);

        // create view & player to connect to a view
        if(bridge == null) bridge = new ViewPlugin(context, container, null);
        if(player == null) player = new BridgePlugin(context, bridge);

        // set view connector
        if(view != null) this.view = view;
        else this.view = new StatefulPlayerPlugin(context);

        eventDispatcher = new EventDispatcher();
        // Here analytics is keyed by publisherId, and its baseUrl, requestTag and requestQueue are
        // used just below.
        analytics = new Analytics(context, publisherId);

        // request the live program and hand the result to the callbacks
        ProgramLoadCallback programCallback = new ProgramLoadCallback(this, accountId, programId, configId, custom, 0);
        IxleLorErrorListener failureCallback = new IxleLorErrorListener(this, 0);
        // For programId "p1" the request goes to baseUrl + "/programs/live/p1". A null programId
        // gives the literal segment "null".
        String requestUrl = analytics.baseUrl + "/programs/live/" + programId;
        Request<?> request = new JsonObjectRequest(requestUrl, programCallback, failureCallback);
        // The tag lets every request sharing requestTag be cancelled together through the Volley
        // queue.
        request.setTag(analytics.requestTag);
        analytics.requestQueue.add(request);
    }

    /**
     * Starts the overlay on the main thread: the player plugin starts listening to the bridge's
     * commands and the view creates its web view; the bridge attaches to it once it is created.
     */
    public final void start(){
        // Off the main thread the call is posted to the main looper and re-runs this check there.
        // The view starts listening before the bridge starts.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()){
            if(view != null) view.startListening();
            if(bridge != null) bridge.start();
        }
        else new Handler(context.getMainLooper()).post(this::start);
    }

    @Override
    public final void onForeground(){
        // The view is notified before the sub-components.
        if(Looper.getMainLooper().getThread() == Thread.currentThread()){
            if(view != null) view.onForeground();
            for(BridgeHostListener hostListener : subComponents)
                hostListener.onForeground();
        }
        else new Handler(context.getMainLooper()).post(() -> {
            onForeground();
        });
    }

    @Override
    public final void destroy(){
        // Only releaseResources is posted, because it does all of the teardown work.
        if(Looper.getMainLooper().getThread() == Thread.currentThread())
            releaseResources();
        else new Handler(context.getMainLooper()).post(this::releaseResources);
    }

    /**
     * Shared setup run first by every other constructor. It creates the sub-component list,
     * lifecycle helper and bridge connection, and registers the receiver for nine bridge, player,
     * view and app actions.
     */
    public IxleLorManager(Context context){
        this.context = context;
        this.subComponents = new ArrayList<>();
        this.lifecycleHelper = new LifecycleHelper(context);
        this.bridgeConnection = new BridgeConnection(context);

        this.broadcastReceiver = new IxleLorReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ixlelor.bridge.ready");
        intentFilter.addAction("ixlelor.bridge.app.ready");
        intentFilter.addAction("ixlelor.bridge.keepalive");
        intentFilter.addAction("ixlelor.bridge.error");
        intentFilter.addAction("ixlelor.player.error");
        intentFilter.addAction("ixlelor.view.error");
        intentFilter.addAction("ixlelor.bridge.config");
        intentFilter.addAction("ixlelor.app.focus");
        intentFilter.addAction("ixlelor.app.unfocus");
        BroadcastHelper.registerReceiver(context, broadcastReceiver, intentFilter);
    }

    /**
     * Logs the error, then broadcasts it as an ixlelor.error intent that carries the Error under
     * the extra "error".
     */
    public final void reportError(Error e) {
        String logMessage = "onError Data: " + e.toString();
        if(logMessage != null) LogInstrumentation.e(TAG, logMessage);

        Intent intent = new Intent("ixlelor.error");
        intent.putExtra("error", e);
        BroadcastHelper.sendBroadcast(context, intent);
    }

    public final void releaseResources(){
        // Unregistering first stops receiver callbacks for the rest of the teardown.
        BroadcastHelper.unregisterReceiver(context, broadcastReceiver);

        // stop the bridge connection
        BridgeConnection connection = this.bridgeConnection;
        Handler handler = connection.handler;
        handler.removeMessages(1);
        handler.removeMessages(2);
        connection.state = 3;
        BroadcastHelper.unregisterReceiver(connection.context, connection.messageBroadcast);

        // detach the lifecycle helper
        LifecycleHelper helper = this.lifecycleHelper;
        Context helperContext = helper.context;
        BroadcastHelper.unregisterReceiver(helperContext, helper.receiver);
        helperContext.unregisterComponentCallbacks(helper.componentCallbacks);
        if(helperContext instanceof LifecycleOwner)
            ((LifecycleOwner) helperContext).getLifecycle().removeObserver(helper.lifecycleObserver);

        // The casts require bridge to be a ViewPlugin and player a BridgePlugin. Each reference is
        // nulled after destroy, so a repeated call skips it.
        if(bridge != null){
            ((ViewPlugin) bridge).destroy();
            bridge = null;
        }

        if(view != null){
            view.destroy();
            view = null;
        }

        if(player != null){
            ((BridgePlugin) player).destroy();
            player = null;
        }

        // Sub-components are destroyed last, after this manager's own plugins.
        for(BridgeHostListener hostListener : subComponents)
            hostListener.destroy();
    }
}
