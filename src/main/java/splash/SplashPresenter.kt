package splash

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Builds the splash view shown inside the splash screen's container, and releases it when the view goes.
 */
interface SplashPresenter {

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SplashViewHolder

    fun release()
}
