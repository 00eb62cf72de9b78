package splash

import android.view.View

/**
 * The splash view a [SplashPresenter] created, with the startup progress it shows.
 */
interface SplashViewHolder {

    val view: View

    fun showProgress(progress: Int)
}
