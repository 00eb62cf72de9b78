/*
 * Watches content changes on the supplied handler and turns each one into a music-stream volume
 * ratio between 0 and 1. When the ratio differs from the last one seen, the new value is stored in
 * the shared VolumeState. It is then pushed to every ad session in that state's registry through
 * the measurement bridge's setDeviceVolume call on the session's WebView.
 */
package app.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import app.adcontext.AdSessionContext;

import app.adsession.AdSession;

import app.measurement.OmidBridge;
import app.measurement.SessionRegistry;
import app.measurement.VolumeState;

import java.util.Collection;
import java.util.Collections;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final AudioListener listener;
    public final VolumeChangeHandler state;
    /**
     * Last ratio seen. It starts at 0, so the first change notifies only when the level is above
     * zero.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context context, AudioListener listener, VolumeChangeHandler state) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
        this.state = state;
    }

    /**
     * Example: level 7 of a 15-step music stream gives 0.4667, while a zero level or a zero
     * maximum gives 0.
     */
    public final float currentVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Ratio of current to max volume, clamped to [0, 1]
        if (maxVolume > 0 && currentVolume > 0) {
            float ratio = (float) currentVolume / maxVolume;
            if (ratio > 1.0F) {
                return 1.0F;
            }
            return ratio;
        }
        return 0.0F;
    }

    public final void notifyVolumeChanged() {
        float finalVolume = this.volume;
        // state must be a VolumeState or the cast fails. Its registry falls back to the shared
        // SessionRegistry when unset.
        VolumeState volumeState = (VolumeState) this.state;
        volumeState.volume = finalVolume;
        if (volumeState.registry == null) {
            volumeState.registry = SessionRegistry.INSTANCE;
        }
        Collection toClean = volumeState.registry.sessions;
        for (Object session : Collections.unmodifiableCollection(toClean)) {
            AdSession adSession = (AdSession) session;
            AdSessionContext context = adSession.sessionContext;
            WebView webView = context.getWebView();
            String sessionId = context.sessionId;
            // Each session receives the same volume followed by its own session ID, evaluated in
            // its own WebView.
            Object[] args = { finalVolume, sessionId };
            OmidBridge.INSTANCE.evaluate(webView, "setDeviceVolume", args);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = currentVolume();
        // Exact float comparison: an unchanged ratio sends nothing.
        if (volume != this.volume) {
            this.volume = volume;
            notifyVolumeChanged();
        }
    }
}
