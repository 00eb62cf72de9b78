/*
 * Connects a web page in the host's WebView to the native player and app through broadcasts. Its
 * receiver reacts to view and player broadcasts. View creation injects a MessageHandler as the
 * page's JavaScript interface, and the view becoming ready evaluates the bridge script and arms a
 * 30-second readiness timeout. Each player or app update is turned into a JSON payload, kept per
 * event name and pushed to the page through dispatchEvent once the page has triggered markReady
 * through MessageHandler. Failures are logged and broadcast with an Error extra, and destroy
 * removes the receiver and the interface.
 */
package webbridge;

import haptics.HapticPatterns;

import app.rentalor.BridgeEvent;

import broadcast.BroadcastHelper;

import tv.ixlelor.easelivesdk.model.Error;

import player.PlayerState;

import tv.ixlelor.easelivesdk.model.PlayerTracks;

import webview.PluginContract;
import webview.ViewPlugin;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgePlugin implements BridgeController {

    public final Context context;
    /**
     * Cast to ViewPlugin wherever its WebView or script evaluation is needed, so the host passed
     * in must be a ViewPlugin.
     */
    public final PluginContract host;
    /**
     * Main-thread handler whose one message code here, 1000, is the readiness timeout handled by
     * handleTimeout.
     */
    public final Handler handler;
    public final BroadcastReceiver messageBroadcast;
    /**
     * Created by attach and cleared by destroy; loadBridgeScript does nothing while it is null.
     */
    public MessageHandler messageHandler;
    /**
     * Latest payload per event name. storeValue overwrites entries and markReady replays each one.
     * Entries are not removed, so they are replayed again after every new ready.
     */
    public final HashMap<String, String> pendingValues;
    /**
     * True from markReady until the next loadBridgeScript or destroy; dispatchEvent refuses to
     * send while it is false.
     */
    public boolean ready;
    public final String tag;

    public BridgePlugin(Context context, PluginContract host) {
        this.tag = "BridgePlugin";
        this.pendingValues = new HashMap<>();
        this.ready = false;
        this.context = context;
        this.host = host;

        // The callback form routes messages to handleTimeout on the main looper, so the timeout
        // fires on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this::handleTimeout);
        this.messageBroadcast = new BridgeMessageReceiver();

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

        // The receiver stays registered until destroy unregisters it.
        BroadcastHelper.register(context, this.messageBroadcast, filter);
    }

    /**
     * Sends the payload straight to the page when ready, and records it either way, replacing any
     * older payload for the same event. Example: two time broadcasts with timecodes 1000 then 2000
     * arriving before ready leave only the 2000 payload, which markReady then sends.
     */
    public static void storeValue(BridgePlugin plugin, BridgeEvent key, String value) {
        String eventValue = key.event;
        if (plugin.ready) {
            plugin.dispatchEvent(eventValue, value);
        }
        plugin.pendingValues.put(eventValue, value);
    }

    @Override
    public final void attach() {
        // Runs only while no handler exists, so repeated view-created broadcasts inject the
        // interface once, until destroy clears it.
        if (this.messageHandler == null) {
            MessageHandler handler = new MessageHandler(this.context, this.host, this);
            this.messageHandler = handler;

            // A null WebView means the host is not showing a web page, so an error is broadcast
            // instead of injecting.
            WebView webView = ((ViewPlugin) this.host).webView;
            boolean webViewReady = webView != null;
            if (webViewReady) {
                try {
                    // The page reaches MessageHandler.send under this name; the created broadcast
                    // goes out only after injection succeeded.
                    webView.addJavascriptInterface(handler, "WebViewBridgeAndroid");
                    BroadcastHelper.send(this.context, new Intent("ixlelor.bridge.created"));
                } catch (Exception e) {
                    LogInstrumentation.e(this.tag, "injectJavascriptInterface error", e);
                    // Concatenating the exception uses its toString, so the exception class
                    // travels with its message.
                    emitError(new Error(100, 203, 300, "" + e));
                }
            } else {
                emitError(new Error(101, 203, 300, "injecting bridge on a view that is not a webview"));
            }
        }
    }

    public final void loadBridgeScript() {
        ViewPlugin webView = (ViewPlugin) this.host;
        // Skipped when the view already reports loaded or when attach has not created the handler
        // yet.
        if (!webView.loaded && this.messageHandler != null) {
            // Clearing ready holds events in pendingValues until the freshly loaded page reports
            // ready again.
            this.ready = false;
            Handler handler = this.handler;
            // Removing first keeps a single pending timeout even when the view becomes ready
            // several times.
            handler.removeMessages(1000);
            handler.sendEmptyMessageDelayed(1000, 30000L);

            MessageHandler handler2 = this.messageHandler;
            handler2.getClass();
            // Stays null when the resource cannot be read, and that null is what evaluateJs then
            // receives.
            String in = null;

            try {
                // raw resource holding the bridge script
                InputStream openRawResource = handler2.context.getResources().openRawResource(2131951621);
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
                    try {
                        // Each line is re-terminated with a newline because readLine strips it;
                        // without it a line comment in the script would swallow the following
                        // line.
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
                        // On failure the reader is closed and any close error is attached as
                        // suppressed; the original error is then rethrown so the stream is closed
                        // as well.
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
                // On the normal path the reader is closed first, then the stream; an IOException
                // from any step leaves the script null.
                if (openRawResource != null) {
                    openRawResource.close();
                }
            } catch (IOException ignored) {
                in = null;
            }
            // The callback receives the evaluation result; readiness itself comes from the page
            // through MessageHandler, which calls markReady.
            webView.evaluateJs(in, new ScriptResultCallback(this));
        }
    }

    /**
     * Message 1000 is armed when the bridge script is loaded and cleared once the bridge is ready;
     * if it fires, the bridge never became ready and the failure is reported.
     */
    public final boolean handleTimeout(Message message) {
        // Returning true marks the timeout handled; any other code returns false, so the Handler's
        // own handleMessage gets it.
        if (message.what == 1000) {
            emitError(new Error(100, 203, 300, "bridge not ready after loading its script"));
            return true;
        }
        return false;
    }

    /**
     * Logs the Error's text and broadcasts it under the error action as extra "error", the same
     * action KeepAliveHandler uses for its errors.
     */
    public final void emitError(Error error) {
        String logData = "onError Data: " + error;
        if (logData != null) {
            LogInstrumentation.e(this.tag, logData);
        }
        Intent intent = new Intent("ixlelor.bridge.error");
        intent.putExtra("error", error);
        BroadcastHelper.send(this.context, intent);
    }

    /**
     * Builds {"event":key,"metadata":value} with value inserted unquoted, so value must already be
     * JSON text; a null value leaves metadata out. Example: key k and value {"volume":50} give
     * {"event":"k","metadata":{"volume":50}}.
     */
    public final void dispatchEvent(String key, String value) {
        if (this.ready) {
            String script;
            if (value != null) {
                script = "{\"event\":\"" + key + "\",\"metadata\":" + value + "}";
            } else {
                script = "{\"event\":\"" + key + "\"}";
            }
            // escape for embedding in a single-quoted JavaScript string
            script = script.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
            // The window.WebViewBridge check makes the call a no-op on a page without that object.
            // The escaped JSON travels as a single-quoted string, so a value containing it's
            // arrives as it\'s and the JavaScript parser restores the quote.
            PluginContract pluginContract = this.host;
            ((ViewPlugin) pluginContract).evaluateJs("window.WebViewBridge && WebViewBridge.onMessage('" + script + "');", null);
            return;
        }
        // Before ready nothing is sent; payloads that came through storeValue are still kept for
        // replay.
        emitError(new Error(101, 203, 301, "trying to send '" + key + "' message before the bridge is ready"));
    }

    @Override
    public final void destroy() {
        // Cancels the readiness timeout first so it cannot report an error for a bridge being torn
        // down.
        this.handler.removeMessages(1000);
        BroadcastHelper.unregister(this.context, this.messageBroadcast);

        WebView wv = ((ViewPlugin) this.host).webView;

        MessageHandler messageHandler = this.messageHandler;
        // The interface is removed only when both the handler and the WebView exist. Either way
        // the handler is cleared, so a later view-created broadcast attaches again.
        if (messageHandler != null && wv != null) {
            messageHandler.getClass();
            wv.removeJavascriptInterface("WebViewBridgeAndroid");
        }
        this.messageHandler = null;
        this.ready = false;
    }

    /**
     * Synchronized on the plugin because MessageHandler.send, which calls it, runs on the
     * WebView's background thread rather than the main thread.
     */
    public final void markReady() {
        synchronized (this) {
            Handler handler = this.handler;
            // The timeout is cancelled even when ready was already set.
            handler.removeMessages(1000);

            if (!this.ready) {
                // ready is set before the replay because dispatchEvent refuses to send while it is
                // false.
                this.ready = true;

                Set<String> keys = this.pendingValues.keySet();
                for (String key : keys) {
                    String value = this.pendingValues.get(key);
                    dispatchEvent(key, value);
                }

                // Broadcast only on the first transition, so repeated ready messages from the page
                // do not repeat it.
                Intent broadcast = new Intent("ixlelor.bridge.ready");
                BroadcastHelper.send(this.context, broadcast);
            }
        }
    }

    public final void vibrate(JSONObject data) {
        Vibrator vibrator;
        Context ctx = this.context;

        // Without the VIBRATE permission the request is ignored without any error.
        if (ctx.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            // API 31 and newer get the default vibrator through VibratorManager; older versions
            // use the vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vm = (VibratorManager) ctx.getApplicationContext().getSystemService("vibrator_manager");
                if (vm != null) {
                    vibrator = vm.getDefaultVibrator();
                } else {
                    vibrator = null;
                }
            } else {
                vibrator = (Vibrator) ctx.getApplicationContext().getSystemService("vibrator");
            }
            if (vibrator != null && vibrator.hasVibrator()) {
                // Any running vibration is stopped before the new pattern starts.
                vibrator.cancel();

                // type stays null when it is missing or unreadable; then no branch below matches
                // and nothing vibrates.
                String type = null;
                try {
                    String maybeType = data.getString("type");
                    type = maybeType;
                } catch (JSONException e) {
                    // ignored
                }

                // predefined defaults to true; on API 29 and newer it selects the primitive
                // patterns.
                boolean predefined = true;
                try {
                    if (data.has("predefined")) {
                        boolean flag = data.getBoolean("predefined");
                        predefined = flag;
                    }
                } catch (JSONException e) {
                    // ignored
                }
                // Pattern playback needs API 26; below it, this branch and the impact branch
                // return without vibrating.
                if ("vibrate".equals(type)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(HapticPatterns.vibrate());
                        return;
                    }
                    return;
                }
                if ("impact".equals(type)) {
                    // style defaults to medium when it is absent or unreadable.
                    String style = "medium";
                    if (data.has("style")) {
                        try {
                            String maybeStyle = data.getString("style");
                            style = maybeStyle;
                        } catch (JSONException e) {
                            style = "medium";
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasAmplitudeControl = vibrator.hasAmplitudeControl();
                        // heavy, light and the medium fallback each choose in this order: the
                        // primitive pattern on API 29+ when predefined is set, then the amplitude
                        // pattern when the motor supports amplitude, otherwise the no-amplitude
                        // pattern. Example: predefined false on a motor without amplitude control
                        // plays heavyNoAmplitude.
                        if ("heavy".equals(style)) {
                            if (predefined && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(HapticPatterns.heavyPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(HapticPatterns.heavy());
                                return;
                            } else {
                                vibrator.vibrate(HapticPatterns.heavyNoAmplitude());
                                return;
                            }
                        }
                        if ("light".equals(style)) {
                            if (predefined && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(HapticPatterns.lightPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(HapticPatterns.light());
                                return;
                            } else {
                                vibrator.vibrate(HapticPatterns.lightNoAmplitude());
                                return;
                            }
                        }
                        // soft reuses the light amplitude pattern without checking amplitude
                        // support or predefined.
                        if ("soft".equals(style)) {
                            vibrator.vibrate(HapticPatterns.light());
                            return;
                        }
                        if ("rigid".equals(style)) {
                            vibrator.vibrate(HapticPatterns.rigid());
                            return;
                        } else {
                            // Any other style, medium included, goes through the medium chain.
                            if (predefined && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(HapticPatterns.mediumPrimitive());
                                return;
                            } else if (hasAmplitudeControl) {
                                vibrator.vibrate(HapticPatterns.medium());
                                return;
                            } else {
                                vibrator.vibrate(HapticPatterns.mediumNoAmplitude());
                                return;
                            }
                        }
                    }
                    return;
                }
                // selection also needs API 26; any other type falls through without vibrating.
                if ("selection".equals(type) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(HapticPatterns.selection());
                }
            }
        }
    }

    /**
     * Returns true when json has key. Otherwise it reports a missing-field error and returns
     * false, so callers read the field only after a true result. Example: key speed with json {}
     * gives the message Could not find the 'speed' value in metadata: {}. A null json prints null
     * in place of the body.
     */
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

    /**
     * Copies id, x and y into the intent in that order. A missing or mistyped field throws
     * JSONException before the later fields are copied, and the caller's catch reports it.
     */
    public static void putCoordinates(JSONObject json, Intent intent) throws JSONException {
        String id = json.getString("id");
        intent.putExtra("id", id);

        double x = json.getDouble("x");
        intent.putExtra("x", x);

        double y = json.getDouble("y");
        intent.putExtra("y", y);
    }

    /**
     * Carries the view's and the player's broadcasts to the bridge: view creation attaches the
     * bridge, the view being ready loads its script, and each player or app broadcast becomes a
     * bridge event. Any exception is reported as an error instead of escaping onReceive.
     */
    public final class BridgeMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action becomes empty, so the string switch does not throw on null and instead
            // falls to default.
            String action = "";
        try {
            if (intent.getAction() != null) {
                action = intent.getAction();
            }
            switch (action) {
                case "ixlelor.view.created":
                    attach();
                    break;
                case "ixlelor.view.ready":
                    loadBridgeScript();
                    break;
                case "ixlelor.player.stage": {
                    // Every extra is copied into the payload, skipping values JSONObject rejects;
                    // controls is then written from its string extra.
                    JSONObject json = new JSONObject();
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            Object value = extras.get(key);
                            try {
                                json.put(key, value);
                            } catch (JSONException ignored) {
                                // values that cannot be stored are skipped
                            }
                        }
                    }
                    json.put("controls", intent.getStringExtra("controls"));
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.STAGE_CLICKED, payload);
                    break;
                }
                case "ixlelor.player.time": {
                    // A missing or non-positive timecode is reported and nothing is stored.
                    long timecode = intent.getLongExtra("timecode", 0L);
                    if (timecode <= 0L) {
                        emitError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid timecode"));
                        break;
                    }
                    // initialTimecode and maxTimecode default to timecode. Example: timecode 5000
                    // alone gives {"timecode":5000,"initialTimecode":5000,"maxTimecode":5000}.
                    String payload = "{\"timecode\":" + timecode + ",\"initialTimecode\":"
                            + intent.getLongExtra("initialTimecode", timecode) + ",\"maxTimecode\":"
                            + intent.getLongExtra("maxTimecode", timecode) + "}";
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_TIME, payload);
                    break;
                }
                case "ixlelor.player.speed": {
                    // Speed defaults to 1.0 when the extra is absent.
                    float speed = intent.getFloatExtra("speed", 1.0F);
                    JSONObject json = new JSONObject();
                    // Going through the float's string keeps its short form: 1.1f becomes 1.1,
                    // whereas widening the float straight to double would give 1.100000023841858.
                    json.put("speed", Double.valueOf(String.valueOf(speed)));
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_SPEED, payload);
                    break;
                }
                case "ixlelor.player.state": {
                    BaseBundle extras = intent.getExtras();
                    String stateName;
                    // A string state is accepted only when it names a known PlayerState value. An
                    // unknown string becomes null and is reported, without trying the serializable
                    // extra.
                    if (extras != null && extras.get("state") instanceof String) {
                        stateName = intent.getStringExtra("state");
                    } else {
                        stateName = null;
                    }
                    if (stateName == null) {
                        // With no string state, a PlayerState object in the extra supplies its
                        // value.
                        PlayerState stateExtra = (PlayerState) intent.getSerializableExtra("state");
                        if (stateExtra != null) {
                            stateName = stateExtra.value;
                        }
                    } else if ((PlayerState) PlayerState.BY_VALUE.get(stateName) == null) {
                        stateName = null;
                    }
                    if (stateName == null) {
                        emitError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301,
                                "Invalid player state"));
                        break;
                    }
                    JSONObject json = new JSONObject();
                    json.put("state", stateName);
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_STATE, payload);
                    break;
                }
                case "ixlelor.player.metadata": {
                    // The extra must be a JSON object string; a missing or malformed one throws
                    // into the catch below, and nothing is stored.
                    String payload = JSONObjectInstrumentation.toString(new JSONObject(intent.getStringExtra("metadata")));
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_METADATA, payload);
                    break;
                }
                case "ixlelor.player.tracks": {
                    // A missing tracks extra makes toJson throw, and the catch below reports it.
                    String payload = JSONObjectInstrumentation.toString(((PlayerTracks) intent.getParcelableExtra("tracks"))
                            .toJson());
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_TRACKS, payload);
                    break;
                }
                case "ixlelor.player.volume": {
                    // Volume defaults to 100 here, and mute below defaults to false, when their
                    // extras are absent.
                    int volume = intent.getIntExtra("volume", 100);
                    JSONObject json = new JSONObject();
                    json.put("volume", volume);
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_VOLUME, payload);
                    break;
                }
                case "ixlelor.player.mute": {
                    boolean mute = intent.getBooleanExtra("mute", false);
                    JSONObject json = new JSONObject();
                    json.put("mute", mute);
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_MUTE, payload);
                    break;
                }
                case "ixlelor.player.videoscale": {
                    // Scale defaults to 1 and pivot to 0, with the same float-to-string step as
                    // speed; duration comes from scaleDuration and defaults to 0.
                    float scaleX = intent.getFloatExtra("scaleX", 1.0F);
                    float scaleY = intent.getFloatExtra("scaleY", 1.0F);
                    float pivotX = intent.getFloatExtra("pivotX", 0.0F);
                    float pivotY = intent.getFloatExtra("pivotY", 0.0F);
                    int duration = intent.getIntExtra("scaleDuration", 0);
                    JSONObject json = new JSONObject();
                    json.put("scaleX", Double.valueOf(String.valueOf(scaleX)));
                    json.put("scaleY", Double.valueOf(String.valueOf(scaleY)));
                    json.put("pivotX", Double.valueOf(String.valueOf(pivotX)));
                    json.put("pivotY", Double.valueOf(String.valueOf(pivotY)));
                    json.put("duration", duration);
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.PLAYER_VIDEO_SCALE, payload);
                    break;
                }
                case "ixlelor.app.language": {
                    JSONObject json = new JSONObject();
                    String language = intent.getStringExtra("language");
                    // A missing language is reported and nothing is stored.
                    if (language == null) {
                        emitError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid language"));
                        break;
                    }
                    json.put("language", language);
                    // Without an available list the payload lists only the language. Example:
                    // language en gives {"language":"en","available":["en"]}.
                    if (intent.hasExtra("available")) {
                        JSONArray array = new JSONArray();
                        String[] available = intent.getStringArrayExtra("available");
                        for (String code : available) {
                            array.put(code);
                        }
                        json.put("available", array);
                    } else {
                        json.put("available", new JSONArray().put(language));
                    }
                    String payload = JSONObjectInstrumentation.toString(json);
                    storeValue(BridgePlugin.this, BridgeEvent.APP_LANGUAGE, payload);
                    break;
                }
                case "ixlelor.app.message": {
                    String message = intent.getStringExtra("jsonString");
                    try {
                        // The message must parse as a JSON object, or it is reported. It goes to
                        // the page directly, with no ready check and no storing, so a message sent
                        // before ready is not replayed later.
                        new JSONObject(message);
                    } catch (JSONException e) {
                        emitError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid JSON"));
                        break;
                    }
                    // the message is passed as a quoted string literal so that it cannot break out of the script
                    String script = "window.WebViewBridge && WebViewBridge.onMessage(" + JSONObject.quote(message)
                            + ");";
                    ((ViewPlugin) host).evaluateJs(script, null);
                    break;
                }
                default: {
                    intent.getAction();
                    Objects.toString(intent.getExtras());
                    break;
                }
            }
        } catch (Exception e) {
            // The report carries only the exception's message, which can be null.
            emitError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, e.getMessage()));
        }
        }
    }
}
