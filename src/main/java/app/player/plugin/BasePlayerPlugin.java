/*
 * Base class for a player plugin that talks to a bridge through broadcasts. startListening
 * registers a receiver for the bridge's command actions. That receiver turns each action into a
 * command number and dispatches to seekTo, setSpeed, setControllerVisible, setState or
 * refreshState. sendPlayerState and sendTimecode broadcast the plugin's side back to the bridge.
 * Subclasses must supply seekTo and setState, and may override the other hooks, which here do
 * nothing or only log that they are not implemented. destroy undoes startListening by
 * unregistering its receiver and clearing the listening flag.
 */
package app.player.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import player.PlayerPlugin;
import player.PlayerState;

import broadcast.BroadcastHelper;

public abstract class BasePlayerPlugin implements PlayerPlugin {
    /**
     * Both constructors go through the first one, so every instance, subclasses included, logs
     * under the same fixed tag.
     */
    public final String tag;
    public final Context context;
    /**
     * A new receiver is created on each startListening call, and destroy unregisters it.
     */
    public BroadcastReceiver bridgeReceiver;
    /**
     * This is true between startListening and destroy, and playVideoUrl does nothing while it is
     * false.
     */
    public boolean listening;
    /**
     * This holds the last timecode passed to sendTimecode; subclasses also write it directly when
     * they seek or tick.
     */
    public long timecode;
    /**
     * These bounds are reported with each timecode; while both are 0, sendTimecode reports the
     * current timecode as both of them.
     */
    public long initialTimecode;
    public long maxTimecode;
    public String videoUrl;

    public abstract void seekTo(long timecode);

    public abstract void setState(PlayerState playerState);

    public BasePlayerPlugin(Context context) {
        this.tag = "PlayerPluginBase";
        this.context = context;
    }

    public BasePlayerPlugin(Context context, String videoUrl) {
        this(context);
        this.videoUrl = videoUrl;
    }

    @Override
    public void startListening() {
        this.listening = true;

        this.bridgeReceiver = new BridgeCommandReceiver();
        // These eleven actions match the eleven named cases of the receiver's first switch, so
        // every action that can arrive has a mapping.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ixlelor.bridge.ready");
        filter.addAction("ixlelor.view.ready");
        filter.addAction("ixlelor.bridge.time");
        filter.addAction("ixlelor.bridge.speed");
        filter.addAction("ixlelor.bridge.stage");
        filter.addAction("ixlelor.bridge.state");
        filter.addAction("ixlelor.bridge.tracks");
        filter.addAction("ixlelor.bridge.volume");
        filter.addAction("ixlelor.bridge.mute");
        filter.addAction("ixlelor.bridge.videoscale");
        filter.addAction("ixlelor.bridge.stage.swipe");
        BroadcastHelper.registerReceiver(this.context, this.bridgeReceiver, filter);
    }

    public void playVideoUrl() {
        // Nothing happens before startListening or after destroy.
        if (!this.listening) {
            return;
        }
        // A null or empty URL is skipped silently, and any other URL only logs here; subclasses
        // override this method to add behaviour.
        if (!TextUtils.isEmpty(this.videoUrl)) {
            LogInstrumentation.e(this.tag, "playVideoUrl is not implemented");
        }
    }

    /**
     * This is the hook for command 0; it is empty here, so the ready action has no effect unless a
     * subclass overrides it.
     */
    public void refreshState() {
    }

    public void setSpeed(float speed) {
        LogInstrumentation.e(this.tag, "setSpeed is not implemented");
    }

    public void setControllerVisible(boolean visible) {
        LogInstrumentation.e(this.tag, "setControllerVisible is not implemented");
    }

    /**
     * The state's value string goes out under the "state" extra; unlike setState, this changes
     * nothing locally.
     */
    public final void sendPlayerState(PlayerState playerState) {
        Intent stateIntent = new Intent("ixlelor.player.state");
        stateIntent.putExtra("state", playerState.value);
        BroadcastHelper.sendBroadcast(this.context, stateIntent);
    }

    /**
     * The method stores the timecode and then broadcasts it; it is final, so every subclass
     * reports time through this single path.
     */
    public final void sendTimecode(long timecode) {
        this.timecode = timecode;

        Intent intent = new Intent("ixlelor.player.time");
        intent.putExtra("timecode", timecode);

        // For example, with both bounds at 0, sendTimecode(5000) sends timecode, initialTimecode
        // and maxTimecode all as 5000; once either bound is nonzero, the stored bounds go out
        // unchanged.
        if (this.initialTimecode == 0 && this.maxTimecode == 0) {
            intent.putExtra("initialTimecode", timecode);
            intent.putExtra("maxTimecode", timecode);
        } else {
            intent.putExtra("initialTimecode", this.initialTimecode);
            intent.putExtra("maxTimecode", this.maxTimecode);
        }
        BroadcastHelper.sendBroadcast(this.context, intent);
    }

    @Override
    public void destroy() {
        // The flag is cleared after unregistering, so playVideoUrl stops acting at once.
        BroadcastHelper.unregisterReceiver(this.context, this.bridgeReceiver);
        this.listening = false;
    }

    /**
     * Carries the bridge's player commands to this plugin. Each action maps to a command number;
     * unknown actions get -1 and do nothing, and "ixlelor.view.ready" maps to 1, which has no
     * handler.
     */
    public final class BridgeCommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 5 because "ixlelor.bridge.state" leaves command untouched and must reach
            // the state handler (case 5).
            int command = 5;
            // The empty default keeps the switch on a non-null string: switching on a null String
            // throws, and a null action must instead fall through to the default case, -1.
            String action = "";
            try {
                if (intent.getAction() != null) {
                    action = intent.getAction();
                }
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
                // Command 0 ("ixlelor.bridge.ready") sends the bridge the current state.
                if (command != 0) {
                    switch (command) {
                        case 2: {
                            // The -1 default means a missing extra is ignored; 0 and any positive
                            // value cause a seek.
                            long timecode = intent.getLongExtra("timecode", -1L);
                            if (timecode >= 0L) {
                                seekTo(timecode);
                            }
                            break;
                        }
                        case 3:
                            // A missing speed extra sets the speed to 1.0.
                            setSpeed(intent.getFloatExtra("speed", 1.0F));
                            break;
                        case 4:
                            // Only the exact string "visible" shows the controller; a missing
                            // extra or any other value hides it.
                            setControllerVisible("visible".equals(intent.getStringExtra("controls")));
                            break;
                        case 5: {
                            // An unknown or missing state string maps to null and is ignored,
                            // which leaves the current state unchanged.
                            PlayerState playerState = PlayerState.BY_VALUE.get(intent.getStringExtra("state"));
                            if (playerState != null) {
                                setState(playerState);
                            }
                            break;
                        }
                        case 6:
                            // The tracks extra is only checked for presence and then logged.
                            if (intent.getParcelableExtra("tracks") != null) {
                                LogInstrumentation.e(tag, "setSelectedTracks is not implemented");
                            }
                            break;
                        case 7:
                            LogInstrumentation.e(tag, "setVolume is not implemented");
                            break;
                        case 8:
                            LogInstrumentation.e(tag, "setMute is not implemented");
                            break;
                        case 9:
                            LogInstrumentation.e(tag, "setVideoScale is not implemented");
                            break;
                        // Command 10, from the swipe action, also lands here, so it is a no-op as
                        // well.
                        default:
                            break;
                    }
                } else {
                    refreshState();
                }
            } catch (Exception e) {
                // Failures here are broadcast as "ixlelor.player.error" with the Error attached,
                // rather than thrown.
                tv.ixlelor.easelivesdk.model.Error error = new tv.ixlelor.easelivesdk.model.Error(101, 204, 301,
                        e.getMessage());
                Intent errorIntent = new Intent("ixlelor.player.error");
                errorIntent.putExtra("error", error);
                BroadcastHelper.sendBroadcast(BasePlayerPlugin.this.context, errorIntent);
            }
        }
    }
}
