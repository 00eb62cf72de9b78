package app.rentalor;

import android.content.Intent;
import android.text.TextUtils;

import app.core.ConfigResponse;
import app.util.UrlBuilder;

import broadcast.BroadcastHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import webview.ViewPlugin;

/**
 * The two answers the host waits for before its view can load. Mode 0 takes the live program
 * and asks for its project; any other mode takes the project and gives the view its url. A body
 * that cannot be read counts as no answer.
 */
public final class ProgramLoadCallback implements Response.Listener<JSONObject> {
    public final IxleLorManager owner;
    public final String projectId;
    public final String programId;
    public final String env;
    public final HashMap<String, Object> params;
    public final int mode;

    public ProgramLoadCallback(IxleLorManager owner, String projectId, String programId, String env,
                               HashMap<String, Object> params, int mode) {
        this.owner = owner;
        this.projectId = projectId;
        this.programId = programId;
        this.env = env;
        this.params = params;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject json) {
        ConfigResponse response;
        try {
            response = json != null ? ConfigResponse.fromJson(json) : null;
        } catch (JSONException e) {
            response = null;
        }
        if (mode == 0) {
            onProgram(response);
        } else {
            onProject(response);
        }
    }

    /**
     * A null answer reports the invalid url error. A disabled status only broadcasts that status,
     * and no project request is made.
     */
    public void onProgram(ConfigResponse response) {
        if (response == null) {
            owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
            return;
        }
        if ("disabled".equals(response.status)) {
            sendDisabled();
            return;
        }
        // Without a given project id, the answer's url stands in as the id.
        String projectId = this.projectId != null ? this.projectId : response.url;
        // For project "p1" the path ends in "/projects/live/p1"; the env query is added only for
        // a non-null env other than "prod".
        String url = owner.analytics.baseUrl + "/projects/live/" + projectId;
        if (env != null && !"prod".equals(env)) {
            url = url + "?env=" + env;
        }
        Request<?> request = new JsonObjectRequest(url,
                new ProgramLoadCallback(owner, projectId, programId, env, params, 1),
                new IxleLorErrorListener(owner, 1));
        request.setTag(owner.analytics.requestTag);
        owner.analytics.requestQueue.add(request);
    }

    /**
     * The view's url is the project's url with programId, projectId, env (when not empty) and the
     * caller's params as query parameters; the caller's params come last, so they override the
     * fixed keys.
     */
    public void onProject(ConfigResponse response) {
        if (response == null) {
            return;
        }
        if ("disabled".equals(response.status)) {
            sendDisabled();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("programId", programId);
        map.put("projectId", projectId);
        if (!TextUtils.isEmpty(env)) {
            map.put("env", env);
        }
        if (params != null) {
            map.putAll(params);
        }
        String viewUrl = null;
        try {
            viewUrl = UrlBuilder.build(response.url, map);
        } catch (Exception ignored) {
        }
        if (viewUrl == null) {
            owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
            return;
        }
        // Without a view the url is dropped; without a web view it is kept for the load.
        ViewPlugin viewPlugin = (ViewPlugin) owner.bridge;
        if (viewPlugin != null) {
            viewPlugin.url = viewUrl;
            if (viewPlugin.webView != null) {
                viewPlugin.loaded = false;
                viewPlugin.scheduleReload();
            }
        }
    }

    public void sendDisabled() {
        Intent intent = new Intent("ixlelor.bridge.app.status");
        intent.putExtra("status", "disabled");
        BroadcastHelper.sendBroadcast(owner.context, intent);
    }
}
