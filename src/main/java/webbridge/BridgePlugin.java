package webbridge;

import haptics.HapticPatterns;

import utils.HttpUrls;

import app.rentalor.BridgeEvent;

import app.playback.BridgeReceiver;

import handlers.MainThreadHandler;

import androidx.work.L_2;

import text.HashHelper;

import app.measurement.StringBuilderHelper;

import broadcast.BroadcastHelper;

import com.gigya.android.sdk.push.a_2;

import tv.ixlelor.easelivesdk.model.Error;

import webview.PluginContract;
import webview.ViewPlugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.webkit.WebView;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgePlugin implements BridgeController {

    public final Context context;
    public final PluginContract host;
    public final MainThreadHandler handler;
    public final BridgeReceiver messageBroadcast;
    public MessageHandler messageHandler;
    public final HashMap<String, String> pendingValues;
    public boolean ready;
    public final String tag;

    public BridgePlugin(Context context, PluginContract host) {
        this.tag = HttpUrls.tagFor("BridgePlugin");
        this.pendingValues = new HashMap<>();
        this.ready = false;
        this.context = context;
        this.host = host;

        this.handler = new MainThreadHandler(this, Looper.getMainLooper(), 1);
        this.messageBroadcast = new BridgeReceiver(this, 3);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ixlelor.view.created");
        filter.addAction("ixlelor.view.ready");
        filter.addAction("ixlelor.player.metadata");
        filter.addAction("ixlelor.player.speed");
        filter.addAction("ixlelor.player.stage");
        filter.addAction("ixlelor.player.state");
        filter.addAction("ixlelor.player.time");
        filter.addAction("ixlelor.player.tracks");
        filter.addAction("ixlelor.player.volume");
        filter.addAction("ixlelor.player.mute");
        filter.addAction("ixlelor.player.videoscale");
        filter.addAction("ixlelor.app.language");
        filter.addAction("ixlelor.app.message");

        BroadcastHelper.register(context, this.messageBroadcast, filter);
    }

    public static void storeValue(BridgePlugin plugin, BridgeEvent key, String value) {
        String eventValue = key.eventName;
        if (plugin.ready) {
            plugin.dispatchEvent(eventValue, value);
        }
        plugin.pendingValues.put(eventValue, value);
    }

    @Override
    public final void attach() {
        if (this.messageHandler == null) {
            MessageHandler handler = new MessageHandler(this.context, this.host, this);
            this.messageHandler = handler;

            WebView webView = ((ViewPlugin) this.host).webView;
            boolean webViewReady = webView != null;
            if (webViewReady) {
                try {
                    webView.addJavascriptInterface(handler, "WebViewBridgeAndroid");
                    BroadcastHelper.send(this.context, new Intent("ixlelor.bridge.created"));
                } catch (Exception e) {
                    LogInstrumentation.e(this.tag, "injectJavascriptInterface error", e);
                    emitError(new Error(100, 203, 300, L_2.m(e, new StringBuilder(""))));
                }
            } else {
                emitError(new Error(101, 203, 300, "injecting bridge on a view that is not a webview"));
            }
        }
    }

    public final void loadBridgeScript() {
        ViewPlugin webView = (ViewPlugin) this.host;
        if (!webView.loaded && this.messageHandler != null) {
            this.ready = false;
            MainThreadHandler handler = this.handler;
            handler.removeMessages(1000);
            handler.sendEmptyMessageDelayed(1000, 30000L);

            MessageHandler handler2 = this.messageHandler;
            handler2.getClass();
            String in = null;

            try {
                // raw resource holding the bridge script
                InputStream openRawResource = handler2.context.getResources().openRawResource(2131951621);
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
                    try {
                        StringBuilder html = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            html.append(readLine).append("\n");
                        }
                        in = html.toString();
                    } catch (Throwable th2) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable th3) {
                            th2.addSuppressed(th3);
                        }
                        throw th2;
                    }
                    bufferedReader.close();
                } catch (Throwable th4) {
                    if (openRawResource != null) {
                        try {
                            openRawResource.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                    }
                    throw th4;
                }
                if (openRawResource != null) {
                    openRawResource.close();
                }
            } catch (IOException ignored) {
                in = null;
            }
            webView.evaluateJs(in, new ScriptResultCallback(this));
        }
    }

    public final void emitError(Error error) {
        String logData = "onError Data: " + error;
        if (logData != null) {
            LogInstrumentation.e(this.tag, logData);
        }
        Intent intent = new Intent("ixlelor.bridge.error");
        intent.putExtra("error", error);
        BroadcastHelper.send(this.context, intent);
    }

    public final void dispatchEvent(String key, String value) {
        if (this.ready) {
            String script;
            if (value != null) {
                script = HashHelper.concatFive("{\"event\":\"", key, "\",\"metadata\":", value, "}");
            } else {
                script = StringBuilderHelper.concat("{\"event\":\"", key, "\"}");
            }
            // escape for embedding in a single-quoted JavaScript string
            script = script.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
            PluginContract pluginContract = this.host;
            ((ViewPlugin) pluginContract).evaluateJs(StringBuilderHelper.concat("window.WebViewBridge && WebViewBridge.onMessage('", script, "');"), null);
            return;
        }
        emitError(new Error(101, 203, 301, StringBuilderHelper.concat("trying to send '", key, "' message before the bridge is ready")));
    }

    @Override
    public final void destroy() {
        this.handler.removeMessages(1000);
        BroadcastHelper.unregister(this.context, this.messageBroadcast);

        PluginContract pluginContract = this.host;
        WebView wv = ((ViewPlugin) pluginContract).webView;

        MessageHandler messageHandler = this.messageHandler;
        if (messageHandler != null && wv != null) {
            messageHandler.getClass();
            wv.removeJavascriptInterface("WebViewBridgeAndroid");
        }
        this.messageHandler = null;
        this.ready = false;
    }

    public final void markReady() {
        synchronized (this) {
            MainThreadHandler handler = this.handler;
            handler.removeMessages(1000);

            if (!this.ready) {
                this.ready = true;

                Set<String> keys = this.pendingValues.keySet();
                for (String key : keys) {
                    String value = this.pendingValues.get(key);
                    dispatchEvent(key, value);
                }

                Intent broadcast = new Intent("ixlelor.bridge.ready");
                BroadcastHelper.send(this.context, broadcast);
            }
        }
    }

    public final void vibrate(JSONObject data) {
        Vibrator vibrator;
        Context ctx = this.context;

        if (ctx.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == 0) {
            if (Build.VERSION.SDK_INT >= 31) {
                Object systemService = ctx.getApplicationContext().getSystemService("vibrator_manager");
                VibratorManager vm = (VibratorManager) systemService;
                if (vm != null) {
                    vibrator = vm.getDefaultVibrator();
                } else {
                    vibrator = null;
                }
            } else {
                Object systemService2 = ctx.getApplicationContext().getSystemService("vibrator");
                vibrator = (Vibrator) systemService2;
            }
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.cancel();

                String type = null;
                try {
                    String maybeType = data.getString("type");
                    type = maybeType;
                } catch (JSONException e) {
                    // ignored
                }

                boolean predefined = true;
                try {
                    if (data.has("predefined")) {
                        boolean flag = data.getBoolean("predefined");
                        predefined = flag;
                    }
                } catch (JSONException e) {
                    // ignored
                }
                if ("vibrate".equals(type)) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(a_2.i());
                        return;
                    }
                    return;
                }
                if ("impact".equals(type)) {
                    String style = "medium";
                    if (data.has("style")) {
                        try {
                            String maybeStyle = data.getString("style");
                            style = maybeStyle;
                        } catch (JSONException e) {
                            style = "medium";
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        boolean hasAmplitudeControl = vibrator.hasAmplitudeControl();
                        if ("heavy".equals(style)) {
                            if (predefined && Build.VERSION.SDK_INT >= 29) {
                                vibrator.vibrate(HapticPatterns.heavyPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(a_2.v());
                                return;
                            } else {
                                vibrator.vibrate(a_2.x());
                                return;
                            }
                        }
                        if ("light".equals(style)) {
                            if (predefined && Build.VERSION.SDK_INT >= 29) {
                                vibrator.vibrate(HapticPatterns.lightPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(a_2.y());
                                return;
                            } else {
                                vibrator.vibrate(a_2.z());
                                return;
                            }
                        }
                        if ("soft".equals(style)) {
                            vibrator.vibrate(a_2.y());
                            return;
                        }
                        if ("rigid".equals(style)) {
                            vibrator.vibrate(a_2.A());
                            return;
                        } else {
                            if (predefined && Build.VERSION.SDK_INT >= 29) {
                                vibrator.vibrate(HapticPatterns.mediumPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(a_2.B());
                                return;
                            } else {
                                vibrator.vibrate(a_2.C());
                                return;
                            }
                        }
                    }
                    return;
                }
                if ("selection".equals(type) && Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(a_2.D());
                }
            }
        }
    }

    public final boolean requireMetadataField(String key, JSONObject json) {
        if (json != null && json.has(key)) {
            return true;
        }
        StringBuilder missing = new StringBuilder("Could not find the '");
        missing.append(key);
        missing.append("' value in metadata: ");

        String body = null;
        if (json != null) {
            body = JSONObjectInstrumentation.toString(json);
        }
        missing.append(body);

        Error err = new Error(101, 203, 301, missing.toString());
        emitError(err);

        return false;
    }

    public static void putCoordinates(JSONObject json, Intent intent) throws JSONException {
        String id = json.getString("id");
        intent.putExtra("id", id);

        double x = json.getDouble("x");
        String xKey = "x";
        intent.putExtra(xKey, x);

        double y = json.getDouble("y");
        String yKey = "y";
        intent.putExtra(yKey, y);
    }
}
