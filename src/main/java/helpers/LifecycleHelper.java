package helpers;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import broadcast.BroadcastHelper;

import java.util.Locale;

/**
 * Keeps the overlay's bridge told of the app's language: once the bridge is ready, and again on
 * every configuration change and each time the app comes back to the foreground. The host
 * (IxleLorManager) unregisters all three listeners when it is released.
 */
public final class LifecycleHelper {
    public final Context context;
    public final BroadcastReceiver receiver;
    public final ComponentCallbacks componentCallbacks;
    public final LifecycleObserver lifecycleObserver;
    public boolean bridgeReady;

    public LifecycleHelper(Context context) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ixlelor.bridge.ready".equals(intent.getAction())) {
                    bridgeReady = true;
                    applyConfiguration(context.getResources().getConfiguration());
                }
            }
        };
        BroadcastHelper.registerReceiver(context, receiver, new IntentFilter("ixlelor.bridge.ready"));
        this.componentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                applyConfiguration(newConfig);
            }

            @Override
            public void onLowMemory() {
            }
        };
        context.registerComponentCallbacks(componentCallbacks);
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                applyConfiguration(LifecycleHelper.this.context.getResources().getConfiguration());
            }
        };
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * Sends the configuration's language to the bridge ("ixlelor.app.language"); nothing is sent
     * before the bridge is ready.
     */
    public void applyConfiguration(Configuration configuration) {
        if (!bridgeReady) {
            return;
        }
        Locale locale = configuration.locale;
        if (locale == null) {
            return;
        }
        Intent intent = new Intent("ixlelor.app.language");
        intent.putExtra("language", locale.getLanguage());
        BroadcastHelper.sendBroadcast(context, intent);
    }
}
