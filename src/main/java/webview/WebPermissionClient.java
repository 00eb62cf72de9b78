/*
 * Answers a page's camera and microphone requests for PluginWebView. Resources whose Android
 * permission is already held are granted at once when nothing is missing. Otherwise
 * PermissionActivity is started with the missing permissions, and the stored request is granted
 * later by ViewPlugin's receiver. Below API 23 requests are left unanswered.
 */
package webview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.ixlelor.easelivesdk.view.PermissionActivity;

public final class WebPermissionClient extends WebChromeClient {

    public final PluginWebView webView;

    public WebPermissionClient(PluginWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stored before any check, so the later permissions broadcast can find the request.
            webView.pendingRequest = request;
            List<String> asked = Arrays.asList(request.getResources());
            List<String> granted = new ArrayList<>();
            // Collects the Android permissions the app still lacks for the requested resources.
            List<String> context = new ArrayList<>();

            if (asked.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                if (webView.context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED) {
                    granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                } else {
                    context.add(Manifest.permission.RECORD_AUDIO);
                }
            }
            if (asked.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                if (webView.context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
                    granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                } else {
                    context.add(Manifest.permission.CAMERA);
                }
            }
            // Example: the page asks for audio and video while only the microphone permission is
            // held; CAMERA goes to the activity, and the audio grant waits for the permissions
            // broadcast.
            if (context.size() > 0) {
                String[] contextArray = context.toArray(new String[]{});
                // start activity to ask for the missing permissions
                Intent intent = new Intent(webView.context, PermissionActivity.class);
                intent.putExtra("permissions", contextArray);
                webView.context.startActivity(intent);
            } else {
                // all permissions granted already, grant the request
                String[] grantedArray = granted.toArray(new String[]{});
                // Runs when nothing is missing; a request for neither resource gets an empty
                // grant.
                request.grant(grantedArray);
            }
        }
    }
}
