/*
 * Inflates the splash layout and wraps it in a view holder that shows a logo and a progress bar.
 * At construction, the holder loads the logo drawable through the current theme. It also installs
 * a window insets listener whose callback sets the progress bar's bottom padding from the
 * navigation bar inset. release has nothing to free.
 */
package com.obnomex.feature.splash

import splash.SplashPresenter
import splash.SplashViewHolder as SplashViewBinding
import app.common.ThemeUtils
import app.view.setWindowInsetsListener
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.updatePadding
import javax.inject.Inject

class DefaultSplashPresenter @Inject constructor(
) : SplashPresenter {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SplashViewBinding {
        // attachToRoot is false, so the caller decides when the view joins parent.
        return SplashViewHolder(inflater.inflate(R.layout.splash_fragment, parent, false))
    }

    override fun release() {
        // no-op
    }

    class SplashViewHolder(override val view: View) : SplashViewBinding {

        private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)

        init {
            val backgroundLogo = view.findViewById<ImageView>(R.id.background_logo)
            backgroundLogo.setImageDrawable(ThemeUtils.getDrawable(view.context, R.drawable.background_logo))
            view.setWindowInsetsListener { _, insets, initialPadding -> onApplyWindowInsets(insets, initialPadding) }
        }

        override fun showProgress(progress: Int) {
            with(progressBar) {
                // The bar is made visible on each update, so it can stay hidden until progress is
                // first reported.
                visibility = View.VISIBLE
                setProgress(progress)
            }

        }

        private fun onApplyWindowInsets(insets: WindowInsets, initialPadding: Rect): WindowInsets {
            // For example, an initial bottom padding of 16 px and a 48 px navigation bar give 64
            // px. Before Lollipop no inset is read and 16 px stays.
            val bottomPadding: Int = when {
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) -> {
                    initialPadding.bottom
                }
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) -> {
                    insets.systemWindowInsetBottom + initialPadding.bottom
                }
                else -> {
                    insets.getInsets(WindowInsets.Type.navigationBars()).bottom + initialPadding.bottom
                }
            }
            progressBar.updatePadding(
                bottom = bottomPadding,
            )
        return insets
        }
    }


}
