/*
 * Opens a uri either in the internal web view activity or by resolving it as a deep link to an app
 * activity. Each path tells the UriChangeListener before and after the launch. openUri resolves
 * the uri first, reports it as moved or as an error, and then starts the activity the config picks
 * for the destination's screen type.
 */
package com.obnomex.component.urilauncher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import com.obnomex.component.urilauncher.tv.WebViewActivity
import deeplink.DeepLinkResolver
import javax.inject.Inject
import uri.UriChangeListener
import urilauncher.PlatformUriLauncherDelegate
import com.obnomex.component.urilauncher.UriLauncher
import urilauncher.UriLauncherConfig

internal class DefaultUriLauncher @Inject constructor(
    private val deepLinkMatcher: DeepLinkResolver,
    private val deepLinkTaggingPlan: UriChangeListener,
    platformUriLauncherDelegate: PlatformUriLauncherDelegate,
    private val uriLauncherConfig: UriLauncherConfig
) : UriLauncher {

    /**
     * onUriDeleted is called before the launch and onUriChanged after startActivity returns.
     */
    override fun openUriInWebView(context: Context, uri: Uri, isBackKeyAvailable: Boolean) {
        deepLinkTaggingPlan.onUriDeleted(uri, isBackKeyAvailable)
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("ARG_URI", uri)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it Android throws on startActivity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        deepLinkTaggingPlan.onUriChanged(uri, isBackKeyAvailable)
    }

    override fun openUri(context: Context, uri: Uri, isBackKeyAvailable: Boolean): Boolean {
        // False is returned only when the resolver finds no match, leaving the uri for the caller
        // to handle another way.
        val linkWithDestination = deepLinkMatcher.resolve(uri) ?: return false
        val destination = linkWithDestination.destination
        val originalUri = linkWithDestination.originalUri
        deepLinkTaggingPlan.onUriDeleted(uri, isBackKeyAvailable)
        // A Fallback destination is still launched below; it is only reported as an error first.
        if (destination is DeepLinkDestination.Fallback) {
            deepLinkTaggingPlan.onUriError(
                originalUri,
                uri,
                isBackKeyAvailable,
                InvalidDeepLinkException("Deep Link could not be handled internally: $linkWithDestination")
            )
        } else {
            deepLinkTaggingPlan.onUriMoved(originalUri, uri, isBackKeyAvailable)
        }
        return try {
            val intent = Intent()
            intent.data = uri
            intent.flags = uriLauncherConfig.intentFlags
            // The destination's screen type selects the activity to launch
            val activityClass: Class<*> = when (destination.screenType.ordinal) {
                0 -> uriLauncherConfig.defaultActivityClass
                1 -> uriLauncherConfig.alternateActivityClass
                else -> throw NoWhenBranchMatchedException()
            }
            intent.setClass(context, activityClass)
            intent.putExtra("DEEPLINK_OBJECT", linkWithDestination)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            deepLinkTaggingPlan.onUriError(originalUri, uri, isBackKeyAvailable, e)
            true
        }
    }
}
