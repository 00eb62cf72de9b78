/*
 * Decides at creation whether a deep-link activity can proceed or must relaunch the app through
 * its TV launcher. The final onCreate injects the activity, builds a DeepLinkHandler, and marks it
 * initialized only when the firebaseRemoteConfig toggle is off. If the toggle is on, or the
 * intent's URL needs no initialization, onClose runs before super.onCreate. Afterwards, an
 * initialized handler whose URL needs initialization restarts the leanback launch activity with
 * the same data and extras; otherwise onResult receives the saved state. Subclasses react by
 * overriding onResult and onClose.
 */
package com.obnomex.shared.tv.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.deeplink2.DeepLinkHandler
import app.deeplink2.ResultCallback
import app.platform.Toggles
import com.obnomex.component.deeplink.domain.usecase.IsInitializationRequiredForUrlUseCase
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

open class BaseInitializedActivity : BaseActivity(), ResultCallback {

   /**
    * Resolved by Toothpick.inject at the start of onCreate; the lazy presenter must not be read
    * before that.
    */
   private val isInitializationRequiredForUrl by EagerDelegateProvider(IsInitializationRequiredForUrlUseCase::class.java)

    open val presenter = lazy { DeepLinkHandler(this, isInitializationRequiredForUrl) }

    final override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, ScopeFactory.createScope(this))

        val handler = presenter.value
        val activity = handler.activity
        val firebaseRemoteConfig = Toggles.current.firebaseRemoteConfig
        handler.initialized = !firebaseRemoteConfig
        if (!firebaseRemoteConfig) {
            val required = activity.intent.data?.toString()?.let { handler.isInitializationRequiredForUrl(it) } ?: true
            if (!required) (activity as ResultCallback).onClose()
        } else {
            (activity as ResultCallback).onClose()
        }

        // An initialized handler drops the saved state, so the activity is rebuilt fresh.
        super.onCreate(if (presenter.value.initialized) null else savedInstanceState)

        val relaunchHandler = presenter.value
        val currentActivity = relaunchHandler.activity
        if (relaunchHandler.initialized) {
            // An intent without data counts as needing initialization and is relaunched.
            val required = currentActivity.intent.data?.toString()?.let { relaunchHandler.isInitializationRequiredForUrl(it) } ?: true
            if (required) {
                // Relaunch through the leanback launcher activity, keeping the deep link data and extras
                val context: Context = currentActivity as BaseInitializedActivity
                val launchIntent = context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
                // Null when no leanback launch intent exists or its class cannot be loaded.
                val launchActivityClass = launchIntent?.component?.className?.let {
                    try {
                        Class.forName(it)
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
                val relaunchIntent = Intent(currentActivity, launchActivityClass)
                relaunchIntent.flags = 67371008
                relaunchIntent.data = currentActivity.intent?.data
                relaunchIntent.putExtras(currentActivity.intent)
                currentActivity.startActivity(relaunchIntent)
                currentActivity.finish()
                return
            }
        }
        (currentActivity as ResultCallback).onResult(savedInstanceState)
    }

    override fun onResult(savedInstanceState: Bundle?) {}
    override fun onClose() {}
}
