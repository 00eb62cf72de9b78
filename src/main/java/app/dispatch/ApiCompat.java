/*
 * Static one-call wrappers around newer platform APIs: builders for line-break configuration and
 * editor bounds, text-layout construction and measurement, package resolve flags, back-gesture
 * callback registration, and a typed intent extra lookup. No method keeps state, so they can be
 * called in any order. The Object-taking pair isBackCallback and toBackCallback lets callers that
 * hold an untyped callback test it before casting it. The wrappers add no version checks of their
 * own.
 */
package app.dispatch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Direct calls to newer platform APIs, kept apart from their callers.
 */
public abstract class ApiCompat {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Only sets the configuration on the given builder; it takes effect when the caller later
     * builds the StaticLayout.
     */
    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width,
                                            Layout.Alignment alignment, float spacingMultiplier, float spacingAdd,
                                            BoringLayout.Metrics metrics, boolean includepad,
                                            boolean useLineSpacingFromFallbacks, TextUtils.TruncateAt ellipsize,
                                            int ellipsizedWidth) {
        // The parameter order differs from the constructor's: useLineSpacingFromFallbacks comes
        // before ellipsize here but is passed last. Keep that mapping if either signature changes.
        return new BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAdd,
                metrics, includepad, ellipsize, ellipsizedWidth, useLineSpacingFromFallbacks);
    }

    /** Measures the text with fallback line spacing; {@code null} if it is not boring. */
    public static BoringLayout.Metrics isBoringLayout(CharSequence text, TextPaint paint,
                                           TextDirectionHeuristic heuristic) {
        // Passing null for the metrics argument makes isBoring return a newly allocated Metrics
        // rather than reuse one.
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    /** Flags with {@code MATCH_DEFAULT_ONLY} set. */
    public static PackageManager.ResolveInfoFlags newResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback);
    }

    /**
     * Throws ClassCastException unless isBackCallback would return true for the same object.
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static boolean isBackCallback(Object callback) {
        return callback instanceof OnBackInvokedCallback;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // The typed lookup returns null when the extra is missing or does not hold a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
