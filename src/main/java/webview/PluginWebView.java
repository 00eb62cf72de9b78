/*
 * A transparent WebView that runs page scripts with DOM storage and lets media play without a tap,
 * and keeps a link back to its owning ViewPlugin. The plugin-aware constructor installs
 * PluginWebViewClient for page and error events and WebPermissionClient for capture permission
 * prompts. The single-argument constructor leaves plugin null and keeps the default settings and
 * clients. Gaining focus broadcasts the direction the focus came from.
 */
package webview;


import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import broadcast.BroadcastHelper;

public class PluginWebView extends WebView {

    public final Context context;
    
    public ViewPlugin plugin;
    public PluginWebView(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Capture request stored by WebPermissionClient while the app asks the user; ViewPlugin's
     * receiver later grants the resources then held and clears it.
     */
    public PermissionRequest pendingRequest;

    public PluginWebView(Context context, ViewPlugin plugin) {
        super(context);
        this.context = context;
        this.plugin = plugin;
        setWebViewClient(new PluginWebViewClient());
        // The chrome client keeps this view so it can store pending requests and reach its
        // context.
        setWebChromeClient(new WebPermissionClient(this));
        // Transparent background
        setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // Without this, page script could not start playback until the user touched the view.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fill the parent container
        ViewGroup.LayoutParams params = getLayoutParams();
        // The params come from the parent after ViewPlugin.start adds the view, and they are
        // changed in place so the view fills the container in both directions.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    // Treat any failure of the base check as "not a text editor"
    @Override
    public final boolean onCheckIsTextEditor() {
        try {
            return super.onCheckIsTextEditor();
        }
        catch(Throwable ignore) {
            return false;
        }
    }
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            Intent intent = new Intent("ixlelor.app.focus");
            String value = null;
            // Moves other than the four arrow directions, such as forward or backward, leave value
            // null, so the direction extra is sent as null.
            switch (direction) {
                case View.FOCUS_RIGHT:
                    value = "right";
                    break;
                case View.FOCUS_DOWN:
                    value = "down";
                    break;
                case View.FOCUS_LEFT:
                    value = "left";
                    break;
                case View.FOCUS_UP:
                    value = "up";
                    break;
            }
            intent.putExtra("direction", value);
            BroadcastHelper.sendBroadcast(context, intent);
        }
    }

    public ViewPlugin getViewPlugin() {
        return plugin;
    }
}
