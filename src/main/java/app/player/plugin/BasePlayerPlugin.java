package app.player.plugin;

import app.playback.BridgeReceiver;

import util.HttpUrls;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import player.PlayerPlugin;
import player.PlayerState;

import broadcast.BroadcastHelper;

public abstract class BasePlayerPlugin implements PlayerPlugin {
    public final String tag;
    public final Context context;
    public BridgeReceiver bridgeReceiver;
    public boolean listening;
    public long timecode;
    public long initialTimecode;
    public long maxTimecode;
    public String videoUrl;

    public abstract void seekTo(long timecode);

    public abstract void setState(PlayerState playerState);

    public BasePlayerPlugin(Context context) {
        this.tag = HttpUrls.logTag("PlayerPluginBase");
        this.context = context;
    }

    public BasePlayerPlugin(Context context, String videoUrl) {
        this(context);
        this.videoUrl = videoUrl;
    }

    @Override
    public void startListening() {
        // This is set before registering, and playVideoUrl does nothing while it is false; destroy
        // clears it again.
        this.listening = true;

        this.bridgeReceiver = new BridgeReceiver(this, 5);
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
        // The same receiver instance is kept in bridgeReceiver so destroy can unregister exactly
        // what was registered here.
        BroadcastHelper.registerReceiver(this.context, this.bridgeReceiver, filter);
    }

    public void playVideoUrl() {
        if (!this.listening) {
            return;
        }
        // The base plugin only logs when a URL is set; an empty or null URL is silently ignored.
        if (!TextUtils.isEmpty(this.videoUrl)) {
            LogInstrumentation.e(this.tag, "playVideoUrl is not implemented");
        }
    }

    public void refreshState() {
    }

    public void setSpeed(float speed) {
        LogInstrumentation.e(this.tag, "setSpeed is not implemented");
    }

    public void setControllerVisible(boolean visible) {
        LogInstrumentation.e(this.tag, "setControllerVisible is not implemented");
    }

    /**
     * The broadcast carries playerState.value, not the enum itself, under the "state" extra.
     */
    public final void sendPlayerState(PlayerState playerState) {
        Intent stateIntent = new Intent("ixlelor.player.state");
        stateIntent.putExtra("state", playerState.value);
        BroadcastHelper.sendBroadcast(this.context, stateIntent);
    }

    public final void sendTimecode(long timecode) {
        // The timecode is stored before broadcasting so the playback clock advances from the last
        // reported value.
        this.timecode = timecode;

        Intent intent = new Intent("ixlelor.player.time");
        intent.putExtra("timecode", timecode);

        // Until initialTimecode and maxTimecode are set, both are reported as the current
        // timecode; for example, sendTimecode(5000) with both at 0 sends 5000 for all three
        // extras. If only one is nonzero, both stored values are sent as they are.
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
        BroadcastHelper.unregisterReceiver(this.context, this.bridgeReceiver);
        this.listening = false;
    }
}
