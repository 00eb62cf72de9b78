/*
 * Inflates the animated splash layout and wraps it in a view holder that links the Lottie
 * animation to the shared ready and replay streams. createViewHolder stores the holder so that
 * release can later complete the manager's subjects and dispose of the replay subscription. The
 * holder adds SplashAnimatorListener to report readiness and subscribes ReplayConsumer on the main
 * thread to restart playback. AttachStateListener starts the first playback once the view is
 * attached. If no holder has been created, release only resets the field.
 */
package com.obnomex.plugin.lottie

import app.view.setWindowInsetsListener
import com.airbnb.lottie.LottieAnimationView
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import splash.SplashViewHolder as SplashHolder
import splash.SplashPresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.graphics.Insets
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Splash wrapping the [LottieAnimationView] and a [ProgressBar]
 */
internal class LottieSplashPresenter @Inject constructor(
    private val animatedSplashReadyConsumer: AnimatedSplashReadyConsumer,
    private val animatedSplashReadySupplier: AnimatedSplashReadySupplier
) : SplashPresenter {

    /**
     * This is null until createViewHolder runs and null again after release. Only the most recent
     * holder is kept.
     */
    private var viewHolder: SplashViewHolder? = null

    override fun release() {
        // The local name shadows the field, so the field can be set to null afterwards without
        // affecting this block.
        viewHolder?.let { viewHolder ->
            viewHolder.animatedSplashReadyConsumer.clear()
            viewHolder.disposables.dispose()
        }
        viewHolder = null
    }

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SplashHolder {
        val view = layoutInflater.inflate(R.layout.splash_animated, parent, false)
        val viewHolder = SplashViewHolder(view, animatedSplashReadyConsumer, animatedSplashReadySupplier)
        this.viewHolder = viewHolder

        return viewHolder
    }

    class SplashViewHolder(
        override val view: View,
        val animatedSplashReadyConsumer: AnimatedSplashReadyConsumer,
        animatedSplashReadySupplier: AnimatedSplashReadySupplier
    ) : SplashHolder {

        val animationView = view.findViewById<LottieAnimationView>(R.id.lottieSplashView)
        private val progressBar = view.findViewById<ProgressBar>(R.id.splashProgressBar)
        val disposables = CompositeDisposable()

        /**
         * This is set when the animation ends. SplashAnimatorListener reports it as the ready
         * value when a later playback starts, so a replay starts out as ready.
         */
        var replayed = false

        init {
            val splashListener = SplashAnimatorListener(this)
            animationView.addAnimatorListener(splashListener)

            // Errors go to RxJava's missing-error handler, and completion triggered by clear()
            // does nothing.
            disposables.add(animatedSplashReadySupplier.getReplay()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReplayConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

            // The animation fills the whole window: no navigation-bar inset is passed on to it.
            view.setWindowInsetsListener { Insets.NONE }

            view.addOnAttachStateChangeListener(AttachStateListener(this))
        }

        /**
         * The bar becomes visible on the first call and nothing here hides it again.
         */
        override fun showProgress(progress: Int) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = progress
        }
    }
}
