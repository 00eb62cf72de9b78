/*
 * Receives messages from the page through its JavaScript interface and turns them into native
 * actions. send parses the text as a JSON object with an event name and optional metadata, looks
 * the name up in BridgeEvent and switches on the event's ordinal. Most events become a broadcast
 * whose action and extras come from the metadata. Some call BridgePlugin directly for readiness,
 * errors, vibration or deep links, and other events are forwarded as the raw text. The controller
 * must be a BridgePlugin, and failures go through its emitError rather than back to the page.
 */
package webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rentalor.BridgeEvent;

import broadcast.BroadcastHelper;

import tv.ixlelor.easelivesdk.model.Config;
import tv.ixlelor.easelivesdk.model.Error;
import tv.ixlelor.easelivesdk.model.PlayerTracks;

import player.PlayerState;

import webview.PluginContract;

public class MessageHandler {
   public final BridgeController plugin;
   public final Context context;

   public MessageHandler(Context context, PluginContract host, BridgeController plugin) {
      this.plugin = plugin;
      this.context = context;
   }

   /**
    * The WebView calls this on a background thread, so it can run alongside main-thread code;
    * BridgePlugin.markReady synchronizes for that reason.
    */
   @JavascriptInterface
   public void send(String data) {
      BridgePlugin bridge = (BridgePlugin) this.plugin;
      Context context = bridge.context;
      // The action stays null unless a case sets it, and only an intent with an action is
      // broadcast at the end.
      Intent intent = new Intent();
      try {
         JSONObject message = new JSONObject(data);
         BridgeEvent event = null;
         JSONObject metadata;
         // The metadata value is read as a string and parsed into its own object. When absent it
         // stays null, and cases that read it then throw into the outer catch.
         if (message.has("metadata")) {
            metadata = new JSONObject(message.getString("metadata"));
         } else {
            metadata = null;
         }
         // A missing event name becomes empty, which matches no BridgeEvent, so the message is
         // forwarded raw.
         String eventName = message.has("event") ? message.getString("event") : "";
         try {
            event = (BridgeEvent) BridgeEvent.BY_NAME.get(eventName);
         } catch (IllegalArgumentException e) {
            // unknown events are forwarded as a raw message below
         }
         // Events not handled here are forwarded as a raw message
         dispatch: {
            if (event != null) {
               // cases are BridgeEvent ordinals
               switch (event.ordinal()) {
                  // Copies every non-null metadata field as a string extra, but the intent is
                  // broadcast only when controls is present; otherwise requireMetadataField
                  // reports the gap and the action stays unset.
                  case 0: {
                     Iterator<String> keys = metadata.keys();
                     while (keys.hasNext()) {
                        try {
                           String key = keys.next();
                           if (!metadata.isNull(key)) {
                              intent.putExtra(key, metadata.getString(key));
                           }
                        } catch (Exception e) {
                           // skip values that cannot be read
                        }
                     }
                     if (bridge.requireMetadataField("controls", metadata)) {
                        intent.setAction("ixlelor.bridge.stage");
                        intent.putExtra("controls", metadata.getString("controls"));
                     }
                     break dispatch;
                  }
                  case 1:
                     // This case and the others guarded by requireMetadataField leave the action
                     // unset when the field is missing, so only the error goes out.
                     if (bridge.requireMetadataField("direction", metadata)) {
                        intent.setAction("ixlelor.bridge.stage.swipe");
                        intent.putExtra("direction", metadata.getString("direction"));
                     }
                     break dispatch;
                  case 2:
                     // The four touch events share putCoordinates and differ only in their action.
                     intent.setAction("ixlelor.bridge.stage.touchstart");
                     BridgePlugin.putCoordinates(metadata, intent);
                     break dispatch;
                  case 3:
                     intent.setAction("ixlelor.bridge.stage.touchmove");
                     BridgePlugin.putCoordinates(metadata, intent);
                     break dispatch;
                  case 4:
                     intent.setAction("ixlelor.bridge.stage.touchend");
                     BridgePlugin.putCoordinates(metadata, intent);
                     break dispatch;
                  case 5:
                     intent.setAction("ixlelor.bridge.stage.touchcancel");
                     BridgePlugin.putCoordinates(metadata, intent);
                     break dispatch;
                  case 7:
                     if (bridge.requireMetadataField("timecode", metadata)) {
                        intent.setAction("ixlelor.bridge.time");
                        intent.putExtra("timecode", metadata.getLong("timecode"));
                     }
                     break dispatch;
                  case 8:
                     if (bridge.requireMetadataField("speed", metadata)) {
                        // speed is read as text and parsed, so a number or a numeric string both
                        // work; for example 1.5 gives 1.5f.
                        float speed = Float.parseFloat(metadata.getString("speed"));
                        intent.setAction("ixlelor.bridge.speed");
                        intent.putExtra("speed", speed);
                     }
                     break dispatch;
                  case 9:
                     if (bridge.requireMetadataField("state", metadata)) {
                        String state = metadata.getString("state");
                        // An unknown state is reported and the method returns, so nothing is
                        // broadcast.
                        if ((PlayerState) PlayerState.BY_VALUE.get(state) == null) {
                           bridge.emitError(new Error(101, 203, 301, "Invalid player state: " + state));
                           return;
                        }
                        intent.setAction("ixlelor.bridge.state");
                        intent.putExtra("state", state);
                     }
                     break dispatch;
                  case 10: {
                     intent.setAction("ixlelor.bridge.tracks");
                     // Each track group is given the metadata and its own group name to read its
                     // selection.
                     PlayerTracks tracks = new PlayerTracks();
                     tracks.video.parseSelected("video", metadata);
                     tracks.audio.parseSelected("audio", metadata);
                     tracks.text.parseSelected("text", metadata);
                     intent.putExtra("tracks", tracks);
                     break dispatch;
                  }
                  case 11:
                     if (bridge.requireMetadataField("volume", metadata)) {
                        int volume = metadata.getInt("volume");
                        intent.setAction("ixlelor.bridge.volume");
                        intent.putExtra("volume", volume);
                     }
                     break dispatch;
                  case 12:
                     if (bridge.requireMetadataField("mute", metadata)) {
                        boolean mute = metadata.getBoolean("mute");
                        intent.setAction("ixlelor.bridge.mute");
                        intent.putExtra("mute", mute);
                     }
                     break dispatch;
                  case 13: {
                     // Missing fields take neutral defaults: scale 1, pivot 0, duration 0. The
                     // duration goes out as a long under scaleDuration.
                     float scaleX = metadata.has("scaleX") ? Float.parseFloat(metadata.getString("scaleX")) : 1.0F;
                     float scaleY = metadata.has("scaleY") ? Float.parseFloat(metadata.getString("scaleY")) : 1.0F;
                     float pivotX = metadata.has("pivotX") ? Float.parseFloat(metadata.getString("pivotX")) : 0.0F;
                     float pivotY = metadata.has("pivotY") ? Float.parseFloat(metadata.getString("pivotY")) : 0.0F;
                     long duration = metadata.has("duration") ? metadata.getLong("duration") : 0L;
                     intent.setAction("ixlelor.bridge.videoscale");
                     intent.putExtra("scaleX", scaleX);
                     intent.putExtra("scaleY", scaleY);
                     intent.putExtra("pivotX", pivotX);
                     intent.putExtra("pivotY", pivotY);
                     intent.putExtra("scaleDuration", duration);
                     break dispatch;
                  }
                  case 14:
                     // Ready is handled entirely by markReady, so no broadcast follows.
                     bridge.markReady();
                     return;
                  case 15:
                     intent.setAction("ixlelor.bridge.app.loading");
                     break dispatch;
                  case 16:
                     // App-ready also marks the bridge ready if the ready event has not done so,
                     // and is then broadcast.
                     if (!bridge.ready) {
                        bridge.markReady();
                     }
                     intent.setAction("ixlelor.bridge.app.ready");
                     break dispatch;
                  case 17:
                     // An error event without metadata is dropped without a report.
                     if (metadata != null) {
                        String description = metadata.has("description") ? metadata.getString("description") : "";
                        String component = metadata.has("component") ? metadata.getString("component") : "";
                        // A level of fatal maps to 100, and anything else, including no level, to
                        // 101. For example, component player and description timeout give the text
                        // player ::  Details : timeout. When present, code and programId replace
                        // the Error's code and detail.
                        int level = (metadata.has("level") ? metadata.getString("level") : "").equals("fatal") ? 100 : 101;
                        Error error = new Error(level, 203, 301, component + " ::  Details : " + description);
                        if (metadata.has("code")) {
                           error.code = metadata.getInt("code");
                        }
                        if (metadata.has("programId")) {
                           error.detail = metadata.getString("programId");
                        }
                        bridge.emitError(error);
                     }
                     break dispatch;
                  case 18:
                     intent.setAction("ixlelor.bridge.app.status");
                     // status has no presence check; when absent, getString throws and the outer
                     // catch reports it.
                     intent.putExtra("status", metadata.getString("status"));
                     break dispatch;
                  case 19:
                     intent.setAction("ixlelor.bridge.keepalive");
                     break dispatch;
                  case 21:
                     // Opens path as a VIEW intent on the context; a missing path becomes an empty
                     // URI. If no app handles it, the error carries the metadata and the reason.
                     // The method then returns, so this intent is not also broadcast.
                     if (metadata != null) {
                        String path = metadata.has("path") ? metadata.getString("path") : "";
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(path));
                        try {
                           context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                           bridge.emitError(new Error(101, 203, 301,
                                 "Could not open deep link. Please verify that the deep link target app is installed. Details: "
                                 + JSONObjectInstrumentation.toString(metadata) + ". Reason: "
                                 + e.getMessage()));
                        }
                     }
                     return;
                  case 22:
                     // When present, available is copied in order into a String array extra.
                     if (bridge.requireMetadataField("language", metadata)) {
                        intent.setAction("ixlelor.bridge.language");
                        intent.putExtra("language", metadata.getString("language"));
                        if (metadata.has("available")) {
                           JSONArray available = metadata.getJSONArray("available");
                           String[] languages = new String[available.length()];
                           for (int index = 0; index < available.length(); index++) {
                              languages[index] = available.getString(index);
                           }
                           intent.putExtra("available", languages);
                        }
                     }
                     break dispatch;
                  case 23:
                     intent.setAction("ixlelor.bridge.config");
                     // The whole metadata object is handed to Config.fromJson to build the config
                     // extra.
                     intent.putExtra("config", Config.fromJson(metadata));
                     break dispatch;
                  case 26:
                     intent.setAction("ixlelor.app.unfocus");
                     // direction is optional for unfocus.
                     if (metadata.has("direction")) {
                        intent.putExtra("direction", metadata.getString("direction"));
                     }
                     break dispatch;
                  case 27:
                     // Vibration needs a type; BridgePlugin.vibrate reads the rest of the
                     // metadata, and nothing is broadcast.
                     if (bridge.requireMetadataField("type", metadata)) {
                        bridge.vibrate(metadata);
                     }
                     break dispatch;
                  default:
                     break;
               }
            }
            try {
               new JSONObject(data);
            } catch (JSONException e) {
               bridge.emitError(new Error(101, 203, 301, "Cannot parse received message: " + data));
               return;
            }
            // Forwarded intents carry the page's original text, unchanged, in the jsonString
            // extra.
            intent.setAction("ixlelor.bridge.message");
            intent.putExtra("jsonString", data);
         }
         // Cases that left the action unset end here without a broadcast.
         if (intent.getAction() != null) {
            BroadcastHelper.send(context, intent);
         }
      } catch (Exception e) {
         // Covers failures such as absent metadata or a mistyped field; the report carries the
         // exception's message.
         bridge.emitError(new Error(101, 203, 301, e.getMessage()));
      }
   }
}
