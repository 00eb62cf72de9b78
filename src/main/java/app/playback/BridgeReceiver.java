/*
 * Routes Android broadcasts to one of ten handlers, chosen by the index given at construction,
 * each acting on the paired object cast to the type that branch expects. Branches handle system
 * events (a BlockLayout update, a status recheck, screen on and off, network type), relay player
 * broadcasts as JSON events to a BridgeController, run a keep-alive timer, turn bridge commands
 * into PlayerAdapter calls, apply configuration or theme refreshes, and update BridgeWebView flags
 * and permission grants. Defaults for command, networkType and action are set before the switch,
 * and exceptions in the index 3 and 5 branches are caught and reported rather than thrown.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import webbridge.BridgeController;
import app.bridge.KeepAliveMonitor;
import app.events.BridgeEventType;
import app.model.PlayerState;
import app.model.SwipeDirection;
import app.player.PlayerAdapter;
import app.scheduler.StatusWatcher;
import app.screen.ScreenWatcher;
import app.support.Broadcasts;
import app.support.KeepAliveHandler;
import app.theme.ThemeUpdater;
import app.util.DeviceInfo;
import app.util.DisplayInfoCallback;
import androidx.media3.common.util.NetworkTypeObserver;
import app.webview.BridgeWebView;
import app.webview.PermissionHandler;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.ixlelor.easelivesdk.model.PlayerTracks;

/**
 * The index and object must be paired: 0 BlockLayout, 1 StatusWatcher, 2 ScreenWatcher, 3
 * BridgeController, 4 KeepAliveMonitor, 5 PlayerAdapter, 6 KeepAliveHandler, 7 ThemeUpdater, 8
 * BridgeWebView, and any other value NetworkTypeObserver; a mismatched pair throws
 * ClassCastException when a broadcast arrives.
 */
public final class BridgeReceiver
extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; it is fixed at construction, so one instance handles
     * exactly one kind of broadcast.
     */
    public final int index;
    /**
     * Target of the selected branch, cast on every call to the type listed for its index.
     */
    public final Object object;

    public BridgeReceiver(Object object, int index) {
        this.index = index;
        this.object = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int index = this.index;
        // Defaults to 5 because "ixlelor.bridge.state" leaves command untouched and must reach
        // the state handler (case 5) in the index 5 branch.
        int command = 5;
        // The starting value 6 survives only when the subtype switch below hits its default case;
        // every other path overwrites it.
        int networkType = 6;
        // An empty default lets the string switches run when getAction() returns null; such
        // intents reach each switch's default case, and index 5 maps them to command -1.
        String action = "";
        Object object = this.object;
        switch (index) {
            case 0:
                // Skips the sticky broadcast replayed at registration, so only changes that happen
                // later reach the layout.
                if (!isInitialStickyBroadcast()) {
                    BlockLayout layout = (BlockLayout) object;
                    // The new issue is computed from the current intent together with the layout's
                    // own audioAttributes and routedDevice fields.
                    layout.update(PlaybackIssue.ErrorIssue(context, intent, layout.audioAttributes, layout.routedDevice));
                }
                return;
            case 1:
                // Same sticky-replay guard as index 0, so recheck runs only for broadcasts sent
                // after registration.
                if (!isInitialStickyBroadcast()) {
                    ((StatusWatcher) object).recheck();
                }
                return;
            case 2: {
                ScreenWatcher watcher = (ScreenWatcher) object;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    // notifyScreen runs before screenOff is assigned, so during the callback the
                    // field still holds the previous state while the argument holds the new one;
                    // intents with other actions change nothing.
                    watcher.notifyScreen(true, watcher.callback);
                    watcher.screenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    watcher.notifyScreen(false, watcher.callback);
                    watcher.screenOff = false;
                }
                return;
            }
            case 3: {
                BridgeController controller = (BridgeController) object;
                // Any exception thrown while handling these actions, such as metadata that is not
                // a JSON object, is passed to the controller by the outer catch with codes 101,
                // 203, 301 and the exception message.
                try {
                    if (intent.getAction() != null) {
                        action = intent.getAction();
                    }
                    switch (action) {
                        case "ixlelor.view.created":
                            controller.onViewCreated();
                            break;
                        case "ixlelor.view.ready":
                            controller.onViewReady();
                            break;
                        case "ixlelor.player.stage": {
                            JSONObject json = new JSONObject();
                            BaseBundle extras = intent.getExtras();
                            if (extras != null) {
                                // Every extra is copied into the JSON payload; a single value that
                                // put rejects is skipped so the rest still go through.
                                for (String key : extras.keySet()) {
                                    Object value = extras.get(key);
                                    try {
                                        json.put(key, value);
                                    } catch (JSONException ignored) {
                                        // values that cannot be stored are skipped
                                    }
                                }
                            }
                            // Written after the copy loop, so this value replaces any extra
                            // already stored under the same key.
                            json.put("controls", intent.getStringExtra("controls"));
                            String payload = JSONObjectInstrumentation.toString(json);
                            BridgeController.sendEvent(controller, BridgeEventType.STAGE_CLICKED, payload);
                            break;
                        }
                        case "ixlelor.player.time": {
                            long timecode = intent.getLongExtra("timecode", 0L);
                            // Zero, negative or absent timecodes are rejected; the missing-extra
                            // default of 0 falls into this case.
                            if (timecode <= 0L) {
                                controller.reportError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid timecode"));
                                break;
                            }
                            // The other two values default to timecode itself; with only timecode
                            // 5000 supplied the payload is
                            // {"timecode":5000,"initialTimecode":5000,"maxTimecode":5000}.
                            String payload = "{\"timecode\":" + timecode + ",\"initialTimecode\":"
                                    + intent.getLongExtra("initialTimecode", timecode) + ",\"maxTimecode\":"
                                    + intent.getLongExtra("maxTimecode", timecode) + "}";
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_TIME, payload);
                            break;
                        }
                        case "ixlelor.player.speed": {
                            // A missing speed extra is sent as 1.0.
                            float speed = intent.getFloatExtra("speed", 1.0F);
                            JSONObject json = new JSONObject();
                            // Going through String keeps the float's printed digits: 1.1F becomes
                            // 1.1, whereas widening it directly to double gives 1.100000023841858.
                            json.put("speed", Double.valueOf(String.valueOf(speed)));
                            String payload = JSONObjectInstrumentation.toString(json);
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_SPEED, payload);
                            break;
                        }
                        case "ixlelor.player.state": {
                            BaseBundle extras = intent.getExtras();
                            String stateName;
                            // The state extra may arrive either as a String or as a serialized
                            // PlayerState, so its type is checked before getStringExtra is used.
                            if (extras != null && extras.get("state") instanceof String) {
                                stateName = intent.getStringExtra("state");
                            } else {
                                stateName = null;
                            }
                            // A String must be a key of PlayerState.BY_VALUE or it is discarded;
                            // when no String was found, a PlayerState extra is tried instead.
                            if (stateName == null) {
                                PlayerState stateExtra = (PlayerState) intent.getSerializableExtra("state");
                                if (stateExtra != null) {
                                    // A PlayerState extra contributes its value field directly;
                                    // only String extras go through the BY_VALUE lookup.
                                    stateName = stateExtra.value;
                                }
                            } else if ((PlayerState) PlayerState.BY_VALUE.get(stateName) == null) {
                                stateName = null;
                            }
                            if (stateName == null) {
                                // Both absent and unrecognized states end here with codes 101,
                                // 203, 301 and the message Invalid player state.
                                controller.reportError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301,
                                        "Invalid player state"));
                                break;
                            }
                            JSONObject json = new JSONObject();
                            json.put("state", stateName);
                            // The event is sent only when shouldSend("state", json) returns true;
                            // otherwise the state is dropped without an error.
                            if (controller.shouldSend("state", json)) {
                                String payload = JSONObjectInstrumentation.toString(json);
                                BridgeController.sendEvent(controller, BridgeEventType.PLAYER_STATE, payload);
                            }
                            break;
                        }
                        case "ixlelor.player.metadata": {
                            // The extra is parsed and serialized again, so a string that is not a
                            // JSON object throws JSONException and is reported by the outer catch.
                            String payload = JSONObjectInstrumentation.toString(new JSONObject(intent.getStringExtra("metadata")));
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_METADATA, payload);
                            break;
                        }
                        case "ixlelor.player.tracks": {
                            String payload = JSONObjectInstrumentation.toString(((PlayerTracks) intent.getParcelableExtra("tracks"))
                                    .a());
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_TRACKS, payload);
                            break;
                        }
                        case "ixlelor.player.volume": {
                            // An absent volume is sent as 100.
                            int volume = intent.getIntExtra("volume", 100);
                            JSONObject json = new JSONObject();
                            json.put("volume", volume);
                            String payload = JSONObjectInstrumentation.toString(json);
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_VOLUME, payload);
                            break;
                        }
                        case "ixlelor.player.mute": {
                            boolean mute = intent.getBooleanExtra("mute", false);
                            JSONObject json = new JSONObject();
                            json.put("mute", mute);
                            String payload = JSONObjectInstrumentation.toString(json);
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_MUTE, payload);
                            break;
                        }
                        case "ixlelor.player.videoscale": {
                            // Absent extras default to a scale of 1 about pivot 0,0 with duration
                            // 0, and each float goes through String for the same digit-preserving
                            // reason as speed.
                            float scaleX = intent.getFloatExtra("scaleX", 1.0F);
                            float scaleY = intent.getFloatExtra("scaleY", 1.0F);
                            float pivotX = intent.getFloatExtra("pivotX", 0.0F);
                            float pivotY = intent.getFloatExtra("pivotY", 0.0F);
                            // Read from the scaleDuration extra but sent under the key duration.
                            int duration = intent.getIntExtra("scaleDuration", 0);
                            JSONObject json = new JSONObject();
                            json.put("scaleX", Double.valueOf(String.valueOf(scaleX)));
                            json.put("scaleY", Double.valueOf(String.valueOf(scaleY)));
                            json.put("pivotX", Double.valueOf(String.valueOf(pivotX)));
                            json.put("pivotY", Double.valueOf(String.valueOf(pivotY)));
                            json.put("duration", duration);
                            String payload = JSONObjectInstrumentation.toString(json);
                            BridgeController.sendEvent(controller, BridgeEventType.PLAYER_VIDEO_SCALE, payload);
                            break;
                        }
                        case "ixlelor.app.language": {
                            JSONObject json = new JSONObject();
                            // A missing language is reported as an error and nothing is sent.
                            String language = intent.getStringExtra("language");
                            if (language == null) {
                                controller.reportError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid language"));
                                break;
                            }
                            json.put("language", language);
                            // With an available extra its codes are copied in order; without it
                            // the list holds only the current language, so language "en" gives
                            // available ["en"].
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
                            BridgeController.sendEvent(controller, BridgeEventType.APP_LANGUAGE, payload);
                            break;
                        }
                        case "ixlelor.app.message": {
                            // The jsonString extra must hold a JSON object; an array or plain text
                            // fails the parse below and is reported as Invalid JSON.
                            String message = intent.getStringExtra("jsonString");
                            try {
                                // Parsed only to validate; the original string, not a serialized
                                // copy, is what reaches the page.
                                new JSONObject(message);
                            } catch (JSONException e) {
                                controller.reportError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, "Invalid JSON"));
                                break;
                            }
                            // the message is passed as a quoted string literal so that it cannot break out of the script
                            String script = "window.WebViewBridge && WebViewBridge.onMessage(" + JSONObject.quote(message)
                                    + ");";
                            ((BridgeWebView) controller.webView).evaluate(script, null);
                            break;
                        }
                        default: {
                            intent.getAction();
                            Objects.toString(intent.getExtras());
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Catches everything thrown above, including JSONException from put or
                    // parsing, and reports it with the exception's message instead of letting
                    // onReceive throw.
                    controller.reportError(new tv.ixlelor.easelivesdk.model.Error(101, 203, 301, e.getMessage()));
                }
                return;
            }
            case 4: {
                KeepAliveMonitor monitor = (KeepAliveMonitor) object;
                // The monitor's Handler drives the keep-alive: both actions schedule message 1,
                // and message 2 is only removed in this branch.
                Handler timer = monitor.currentTimer;
                if (intent.getAction() != null) {
                    action = intent.getAction();
                }
                action.getClass();
                // A keepalive resets remainingAttempts to 3, cancels pending messages 1 and 2 and
                // reschedules message 1 for 30 seconds later; a ready broadcast only schedules
                // message 1 after 5 seconds, and other actions are ignored.
                if (!action.equals("ixlelor.bridge.keepalive")) {
                    if (action.equals("ixlelor.bridge.ready")) {
                        timer.sendEmptyMessageDelayed(1, 5000);
                    }
                } else {
                    monitor.remainingAttempts = 3;
                    timer.removeMessages(1);
                    timer.removeMessages(2);
                    timer.sendEmptyMessageDelayed(1, 30000);
                }
                return;
            }
            case 5: {
                PlayerAdapter adapter = (PlayerAdapter) object;
                String tag = adapter.tag;
                try {
                    if (intent.getAction() != null) {
                        action = intent.getAction();
                    }
                    // Maps each action to a command number. Unknown actions get -1 and do nothing,
                    // and "ixlelor.view.ready" maps to 1, which has no handler.
                    switch (action) {
                        case "ixlelor.bridge.stage.swipe":
                            command = 10;
                            break;
                        case "ixlelor.bridge.ready":
                            command = 0;
                            break;
                        case "ixlelor.bridge.speed":
                            command = 3;
                            break;
                        case "ixlelor.bridge.stage":
                            command = 4;
                            break;
                        case "ixlelor.bridge.state":
                            break;
                        case "ixlelor.bridge.mute":
                            command = 8;
                            break;
                        case "ixlelor.bridge.time":
                            command = 2;
                            break;
                        case "ixlelor.bridge.tracks":
                            command = 6;
                            break;
                        case "ixlelor.bridge.videoscale":
                            command = 9;
                            break;
                        case "ixlelor.bridge.volume":
                            command = 7;
                            break;
                        case "ixlelor.view.ready":
                            command = 1;
                            break;
                        default:
                            command = -1;
                            break;
                    }
                    // Command 0 ("ixlelor.bridge.ready") is handled separately, by onBridgeReady.
                    if (command != 0) {
                        switch (command) {
                            case 2: {
                                // A missing extra yields -1 and is ignored; unlike the index 3
                                // time branch, a timecode of 0 is accepted here.
                                long timecode = intent.getLongExtra("timecode", -1L);
                                if (timecode >= 0L) {
                                    adapter.onTime(timecode);
                                }
                                break;
                            }
                            case 3:
                                // A missing speed extra passes 1.0.
                                adapter.onSpeed(intent.getFloatExtra("speed", 1.0F));
                                break;
                            case 4:
                                // Only the exact string visible shows controls; any other value,
                                // including a missing extra, passes false.
                                adapter.onControlsVisibility("visible".equals(intent.getStringExtra("controls")));
                                break;
                            case 5: {
                                String stateName = intent.getStringExtra("state");
                                try {
                                    // Names not in BY_VALUE, including a missing extra, give null
                                    // and are ignored without reporting an error.
                                    PlayerState playerState = (PlayerState) PlayerState.BY_VALUE.get(stateName);
                                    if (playerState != null) {
                                        adapter.onState(playerState);
                                    }
                                    break;
                                } catch (IllegalArgumentException e) {
                                    break;
                                }
                            }
                            case 6: {
                                PlayerTracks tracks = (PlayerTracks) intent.getParcelableExtra("tracks");
                                Objects.toString(tracks);
                                if (tracks != null) {
                                    LogInstrumentation.e(tag, "setSelectedTracks is not implemented");
                                }
                                break;
                            }
                            case 7: {
                                intent.getIntExtra("volume", 100);
                                LogInstrumentation.e(tag, "setVolume is not implemented");
                                break;
                            }
                            case 8: {
                                intent.getBooleanExtra("mute", false);
                                LogInstrumentation.e(tag, "setMute is not implemented");
                                break;
                            }
                            case 9: {
                                intent.getFloatExtra("scaleX", 1.0F);
                                intent.getFloatExtra("scaleY", 1.0F);
                                intent.getFloatExtra("pivotX", 0.0F);
                                intent.getFloatExtra("pivotY", 0.0F);
                                intent.getLongExtra("scaleDuration", 0L);
                                LogInstrumentation.e(tag, "setVideoScale is not implemented");
                                break;
                            }
                            case 10: {
                                String directionName = intent.getStringExtra("direction");
                                SwipeDirection swipeDirection = (SwipeDirection) SwipeDirection.BY_VALUE.get(directionName);
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        adapter.onBridgeReady();
                    }
                } catch (Exception e) {
                    // Failures here are broadcast as "ixlelor.player.error" with the Error
                    // attached, rather than thrown.
                    tv.ixlelor.easelivesdk.model.Error error = new tv.ixlelor.easelivesdk.model.Error(101, 204, 301,
                            e.getMessage());
                    error.toString();
                    Intent errorIntent = new Intent("ixlelor.player.error");
                    errorIntent.putExtra("error", error);
                    // Sent through the adapter's context; errors here use code 204 where the index
                    // 3 branch uses 203.
                    Broadcasts.send(adapter.context, errorIntent);
                }
                return;
            }
            case 6:
                // A null action compares as the empty default and never matches; only the ready
                // action has an effect.
                if ("ixlelor.bridge.ready".equals(intent.getAction() != null ? intent.getAction() : action)) {
                    KeepAliveHandler handler = (KeepAliveHandler) object;
                    // bridgeReady is set before applyConfiguration runs, so that call already sees
                    // the handler as ready, together with the receiving context's current
                    // Configuration.
                    handler.bridgeReady = true;
                    KeepAliveHandler.applyConfiguration(handler, context.getResources().getConfiguration());
                }
                return;
            case 7:
                ((ThemeUpdater) object).refresh();
                return;
            case 8: {
                BridgeWebView webView = (BridgeWebView) object;
                if (intent.getAction() != null) {
                    action = intent.getAction();
                }
                action.getClass();
                // Null actions become the empty string, so only the four listed actions change the
                // web view's state.
                switch (action) {
                    case "ixlelor.view.permissions": {
                        PermissionHandler permissions = webView.permissionHandler;
                        // Without a permissionHandler the broadcast does nothing.
                        if (permissions != null) {
                            // On API 23 and above the grant lists only webkit resources whose
                            // Android permission is held, 0 being
                            // PackageManager.PERMISSION_GRANTED; holding neither permission grants
                            // an empty array.
                            if (Build.VERSION.SDK_INT >= 23) {
                                ArrayList<String> list = new ArrayList<>();
                                if (permissions.context.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                                    list.add("android.webkit.resource.AUDIO_CAPTURE");
                                }
                                if (permissions.context.checkCallingOrSelfPermission("android.permission.CAMERA") == 0) {
                                    list.add("android.webkit.resource.VIDEO_CAPTURE");
                                }
                                permissions.request.grant(list.toArray(new String[0]));
                            }
                            // The request is cleared on every path once a handler exists,
                            // including below API 23 where nothing is granted.
                            permissions.request = null;
                        }
                        break;
                    }
                    case "ixlelor.bridge.created":
                        // Flags are set before their callbacks so onBridgeCreated and
                        // onPlayerReady already see them as true; bridge.ready only sets its flag.
                        webView.bridgeCreated = true;
                        webView.onBridgeCreated();
                        break;
                    case "ixlelor.bridge.ready":
                        webView.bridgeReady = true;
                        break;
                    case "ixlelor.player.ready":
                        webView.playerReady = true;
                        webView.onPlayerReady();
                        break;
                    default: {
                        intent.getAction();
                        Objects.toString(intent.getExtras());
                        break;
                    }
                }
                return;
            }
            default: {
                // Connectivity is read again on each broadcast, so each call reports the network
                // type current at that moment.
                NetworkTypeObserver observer = (NetworkTypeObserver) object;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // every path that leaves "resolved" early has already set networkType
                resolved: {
                    unavailable: {
                        // A null manager skips all checks and reaches the assignment of 0.
                        if (connectivityManager != null) {
                            NetworkInfo networkInfo;
                            try {
                                // A SecurityException here is treated like a missing manager and
                                // reported as 0.
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break unavailable;
                            }
                            // No active network, or one that is not connected, yields 1.
                            if (networkInfo == null || !networkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = networkInfo.getType();
                            // Network types 0, 4 and 5 go to the subtype switch; type 1 yields 2,
                            // type 6 yields 5, type 9 yields 7, and any other type yields 8.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }
                                        networkType = 7;
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Subtypes 1 and 2 yield 3, the listed middle subtypes yield 4, 13
                            // yields 5 and 18 yields 2; for example a type 0 network with subtype
                            // 13 reports 5.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                case 20:
                                    // Subtype 20 yields 9 only from SDK 29; below that the plain
                                    // break leaves the switch and the enclosing blocks, reaching
                                    // the assignment of 0.
                                    if (DeviceInfo.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    // Unlisted subtypes leave the starting value 6 in place.
                                    break resolved;
                            }
                        }
                    }
                    networkType = 0;
                }
                // On SDK 31 and above a result of 5 is not reported here directly: a
                // DisplayInfoCallback built on the observer is registered on the main executor and
                // unregistered at once, and 5 is reported only if that throws a RuntimeException.
                if (DeviceInfo.SDK_INT >= 31 && networkType == 5) {
                    try {
                        // The service is fetched by name; getClass() throws NullPointerException
                        // if it is absent, and the RuntimeException catch then reports a plain 5.
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeObserver.updateNetworkType(observer, 5);
                    }
                } else {
                    // All other results, including 5 below SDK 31, are reported straight to the
                    // observer.
                    NetworkTypeObserver.updateNetworkType(observer, networkType);
                }
                return;
            }
        }
    }
}
