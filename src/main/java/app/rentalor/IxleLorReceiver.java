/*
 * Handles broadcasts from the bridge, player and web view plugins on behalf of an IxleLorManager.
 * Ready events are rebroadcast and errors are forwarded to the manager. Config events push new
 * player and web URLs into the plugins, and focus events either dispatch an app.focus event or
 * move Android focus out of the web view. Error and config handling both cancel messages 1 and 2
 * on the manager's bridgeConnection handler, and config also resets its retries to 3.
 */
package app.rentalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import webbridge.BridgePlugin;
import player.PlayerPlugin;
import app.player.plugin.BasePlayerPlugin;
import broadcast.BroadcastHelper;
import app.util.UrlBuilder;
import webview.ViewPlugin;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import tv.ixlelor.easelivesdk.model.Config;

public final class IxleLorReceiver extends BroadcastReceiver {
    public final IxleLorManager owner;

    public IxleLorReceiver(final IxleLorManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final var owner = this.owner;
        // The bridge connection's handler and retry counter are shared with the manager, so
        // clearing its messages here keeps them from being delivered.
        final var keepAlive = owner.bridgeConnection;

        // A null action becomes the empty string because switching on a null String throws
        // NullPointerException. It then falls to the default branch.
        final String action = intent.getAction() != null ? intent.getAction() : "";
        switch (action) {
            case "ixlelor.bridge.app.ready": {
                BroadcastHelper.send(owner.context, new Intent("ixlelor.ready"));
                return;
            }
            case "ixlelor.bridge.error":
            case "ixlelor.player.error":
            case "ixlelor.view.error": {
                try {
                    tv.ixlelor.easelivesdk.model.Error error = intent.hasExtra("error")
                            ? (tv.ixlelor.easelivesdk.model.Error) intent.getParcelableExtra("error")
                            : null;
                    if (error != null) {
                        // Level-100 errors also cancel the pending handler messages 1 and 2 before
                        // the error is passed on; other levels are only reported.
                        if (error.level == 100) {
                            Handler handler = keepAlive.handler;
                            handler.removeMessages(1);
                            handler.removeMessages(2);
                        }
                        owner.reportError(error);
                    }
                } catch (Exception exception) {
                    // Any failure reading the parcelable, such as a wrong type, is logged under
                    // the manager's TAG and the broadcast is dropped.
                    LogInstrumentation.e(owner.TAG, (String) "onReceive", exception);
                }
                return;
            }
            case "ixlelor.bridge.config": {
                Config configData = (Config) intent.getParcelableExtra("config");
                Config.PlayerConfig playerConfig = configData.player;
                // The player URL is set only when UrlBuilder yields a non-null result and a player
                // plugin exists.
                String playerUrl = UrlBuilder.build(playerConfig.videoUrl, playerConfig.params);
                if (playerUrl != null) {
                    PlayerPlugin player = owner.view;
                    if (player != null) {
                        BasePlayerPlugin basePlayer = (BasePlayerPlugin) player;
                        basePlayer.videoUrl = playerUrl;
                        // A player already listening starts the new URL at once; otherwise the URL
                        // is only stored.
                        if (basePlayer.listening) {
                            basePlayer.playVideoUrl();
                        }
                    }
                }

                Config.ViewConfig viewConfig = configData.view;

                String webUrl = UrlBuilder.build(viewConfig.webUrl, viewConfig.params);
                if (webUrl != null && owner.bridge != null) {
                    Handler handler = keepAlive.handler;
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    // A fresh web URL cancels pending messages 1 and 2 and restores three retries
                    // before the plugin's URL changes.
                    keepAlive.retriesLeft = 3;
                    ViewPlugin bridge = (ViewPlugin) owner.bridge;
                    bridge.url = webUrl;
                    // Without a WebView only the URL is stored. With one, loaded is cleared and a
                    // reload is scheduled.
                    if (bridge.webView != null) {
                        bridge.loaded = false;
                        bridge.scheduleReload();
                    }
                }
                return;
            }
            case "ixlelor.app.focus": {
                final String direction = intent.getStringExtra("direction");
                final BridgePlugin controller = (BridgePlugin) owner.player;

                final BridgeEvent param = BridgeEvent.STAGE_CLICKED;
                // The direction is inserted unescaped, so "left" gives {"direction":"left"} and a
                // missing extra gives {"direction":"null"}.
                final String componentId = "{\"direction\":\"" + direction + "\"}";

                // dispatch event
                controller.dispatchEvent("app.focus", componentId);

                break;
            }
            case "ixlelor.app.unfocus": {
                final String direction = intent.getStringExtra("direction");

                // A missing, empty or unknown direction means FOCUS_DOWN.
                int focus = View.FOCUS_DOWN;
                if (!TextUtils.isEmpty(direction)) {
                    switch (direction) {
                        case "up":
                            focus = View.FOCUS_UP;
                            break;
                        case "down":
                            focus = View.FOCUS_DOWN;
                            break;
                        case "left":
                            focus = View.FOCUS_LEFT;
                            break;
                        case "right":
                            focus = View.FOCUS_RIGHT;
                            break;
                        default:
                            focus = View.FOCUS_DOWN;
                            break;
                    }
                }

                ViewPlugin viewPlugin = (ViewPlugin) owner.bridge;
                // Focus is searched from the web view in the chosen direction, and the found view,
                // if any, takes focus with that direction.
                final var searchFocus = viewPlugin.webView.focusSearch(focus);
                if (searchFocus != null) {
                    searchFocus.requestFocus(focus);
                }
                break;
            }
            default:
                break;
        }
    }
}
