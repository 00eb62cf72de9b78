/*
 * Serves two roles, chosen by how it is called. As a Task continuation it runs a Firebase Remote
 * Config fetch with an installation ID and auth token from two earlier tasks, then chains cache
 * and follow-up steps on success. As a network ResponseListener it drives a two-step lookup for
 * IxleLorManager. Mode 0 handles the config response and issues a project request whose callback
 * is a mode-1 instance, and mode 1 turns the project response into the web view URL. The five
 * object fields carry different values in each role, so their names only fit the continuation
 * role.
 */
package app.rentalor;

import app.network.NetworkRequest;
import app.network.ResponseListener;

import android.content.Intent;
import android.text.TextUtils;

import androidx.work.L_2;

import app.requests.GetRequest;

import app.callables.IndexedCallable;
import app.callbacks.ActionDispatcher;
import app.core.ConfigResponse;
import app.core.ProjectResponse;
import app.dispatch3.DispatchingCallback;
import app.config4.TaskDispatcher;
import app.measurement.StringBuilderHelper;
import app.util.Broadcasts;
import app.util.UrlBuilder;
import webview.ViewPlugin;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RemoteConfigFetchCallback implements ResponseListener, Continuation {
    /**
     * In the listener roles these fields hold the manager, two identifier strings and the env
     * string instead of the types their names suggest.
     */
    public final Object configFetchHandler;
    public final Object installationsTask;
    public final HashMap params;
    public final Object authTokenTask;
    public final Object fetchDate;

    /**
     * Read only by onResponse: 0 selects the config-response step, and any other value selects the
     * project-response step.
     */
    public final int mode;

    public RemoteConfigFetchCallback(
            Object configFetchHandler,
            Object installationsTask,
            Object authTokenTask,
            Object fetchDate,
            HashMap params, int mode) {

        this.mode = mode;

        this.configFetchHandler = configFetchHandler;
        this.installationsTask = installationsTask;
        this.authTokenTask = authTokenTask;
        this.fetchDate = fetchDate;
        this.params = params;
    }

    /**
     * Fails early unless both Firebase Installations tasks pass their q() check, wrapping each
     * one's l() value in a client exception passed to Tasks.d.
     */
    @Override
    public Object then(Task task) {
        final var configFetchHandler = (ConfigFetchHandler) this.configFetchHandler;
        final var installationsTask = (Task) this.installationsTask;
        final var authTokenTask = (Task) this.authTokenTask;
        final var fetchDate = (Date) this.fetchDate;
        final var params = (HashMap) this.params;
        final var responses = ConfigFetchHandler.k;

        {
            Task<String> instantTask = installationsTask;
            Task<InstallationTokenResult> authTask = authTokenTask;

            if (!instantTask.q()) {
                return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", instantTask.l()));
            }
            if (!authTask.q()) {
                return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTask.l()));
            }
            String instantId = instantTask.m();
            String authToken = authTask.m().a();

            try {
                ConfigFetchHandler.FetchResponse response = configFetchHandler.a(instantId, authToken, fetchDate, params);
                // A response whose a field is non-zero is returned through Tasks.e as is. Only a
                // zero value triggers the three-step chain on the cache client's executor, which
                // ends with ActionDispatcher on configFetchHandler.c.
                if (response.a != 0) {
                    return Tasks.e(response);
                } else {
                    ConfigCacheClient cacheClient = configFetchHandler.f;
                    ConfigContainer updatedConfig = response.b;
                    Executor executor = cacheClient.a;

                    return Tasks.c(new IndexedCallable(0, cacheClient, updatedConfig), executor)
                            .s(executor, new DispatchingCallback(15, cacheClient, updatedConfig))
                            .s(configFetchHandler.c, new ActionDispatcher(response, 14));

                }
            } catch (FirebaseRemoteConfigException configException) {
                // A fetch exception is handed to Tasks.d instead of propagating out of the
                // continuation.
                return Tasks.d(configException);
            }
        }
    }

    /**
     * Handles the config response in mode 0 and the project response in every other mode, with
     * field meanings fixed by the constructor call that built this instance.
     */
    @Override
    public void onResponse(Object object) {
        final var mode = this.mode;
        switch (mode) {
            case 0: {
                final var owner = (IxleLorManager) this.configFetchHandler;
                var projectId = (String) this.installationsTask;
                final var programId = (String) this.authTokenTask;
                final var env = (String) this.fetchDate;
                final var e = (ConfigResponse) object;

                // A null config response reports the invalid-URL error. A status of "disabled"
                // only broadcasts ixlelor.bridge.app.status with status disabled and stops.
                if (e != null) {
                    if (e.status != null
                            && "disabled".equals(e.status.value)) {
                        Intent intent = new Intent("ixlelor.bridge.app.status");
                        intent.putExtra("status", "disabled");
                        Broadcasts.send(owner.context, intent);
                    } else {
                        String projectUrl = e.url;
                        // With no project ID supplied, the response url is used as the project ID
                        // in the path.
                        if (projectId == null) {
                            projectId = projectUrl;
                        }

                        final var networkConfig = owner.networkConfig;
                        final var params = (HashMap) this.params;

                        // The next step receives programId and projectId in swapped constructor
                        // slots. Mode 1 reads them back under swapped names, so its "programId"
                        // query key ends up with this step's programId.
                        RemoteConfigFetchCallback projectConfigCallback = new RemoteConfigFetchCallback(owner, programId, projectId, env, params, 1);
                        IxleLorErrorListener errorListener = new IxleLorErrorListener(owner, 1);
                        String projectUrl0 = networkConfig.baseUrl0;
                        String url = StringBuilderHelper.buildPath(new StringBuilder(),
                                projectUrl0, "/projects/live/", projectId);

                        // A null or "prod" env leaves the URL unchanged. Any other env is passed
                        // with "?env=" and the URL to L_2.n, whose result replaces the URL.
                        if (env != null && !"prod".equals(env)) {
                            String envParam = "?env=";
                            String appendEnv = L_2.n(url, envParam, env);
                            url = appendEnv;
                        }
                        // Success goes to the mode-1 callback and failure to a mode-1 error
                        // listener, each wrapped in a TaskDispatcher. The request is tagged with
                        // networkConfig.tag before being queued.
                        NetworkRequest request = new GetRequest(url, new TaskDispatcher(projectConfigCallback, 20), new TaskDispatcher(errorListener, 21));
                        request.setTag(networkConfig.tag);
                        networkConfig.queue.add(request);
                    }
                } else {
                    owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
                }
                return;
            }
            default: {
                final var owner = (IxleLorManager) this.configFetchHandler;
                final var projectId = (String) this.installationsTask;
                final var programId = (String) this.authTokenTask;
                final var env = (String) this.fetchDate;
                final var e = (ProjectResponse) object;
                // Unlike mode 0, a null project response is ignored without reporting an error.
                if (e != null) {
                    if (e.status != null
                            && "disabled".equals(e.status.value)) {
                        Intent intent = new Intent("ixlelor.bridge.app.status");
                        intent.putExtra("status", "disabled");
                        Broadcasts.send(owner.context, intent);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("programId", projectId);
                        map.put("projectId", programId);
                        // env is added only when non-empty, and caller params are copied last, so
                        // a param named programId, projectId or env replaces the value set here.
                        if (!TextUtils.isEmpty(env)) {
                            map.put("env", env);
                        }
                        final var params = (HashMap) this.params;
                        if (params != null) {
                            {
                                Set<String> paramsSet = params.keySet();
                                for (var key : paramsSet) {
                                    map.put(key, params.get(key));
                                }
                            }
                        }
                        String staticUrl = null;
                        // Any exception from UrlBuilder leaves staticUrl null, which is reported
                        // as the invalid-URL error.
                        try {
                            staticUrl = UrlBuilder.build(e.url, map, false);
                        } catch (Exception ignored) {
                        }
                        if (staticUrl == null) {
                            owner.reportError(new tv.ixlelor.easelivesdk.model.Error(100, 205, 300, "invalid url for Ease Live"));
                        } else {
                            final var bridge = owner.bridge;
                            var viewPlugin = (ViewPlugin) bridge;
                            // With no view plugin the URL is dropped, and with a plugin but no
                            // WebView it is only stored. Otherwise loaded is cleared and a reload
                            // is scheduled.
                            if (viewPlugin != null) {
                                viewPlugin.url = staticUrl;
                                final var webView = viewPlugin.webView;
                                if (webView != null) {
                                    viewPlugin.loaded = false;
                                    viewPlugin.scheduleReload();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
