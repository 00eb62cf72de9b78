/*
 * A dialog fragment shown at the end side of the window. It is themed by a theme attribute that is
 * resolved when the fragment attaches. getContext returns the wrapper built in onAttach, so it is
 * null before attach and after detach. Inflation through that context uses the resolved theme.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialogFragment
import app.common.ThemeUtils
import com.obnomex.shared.tv.R

open class EndGravityDialog(private val themeAttr: Int): AppCompatDialogFragment() {

    override fun getTheme(): Int = R.style.OverlayThemeWrapper

    private var themeWrapper: ContextThemeWrapper? = null

    override fun getContext(): Context? =
        themeWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the attribute does not resolve in the host context's theme.
        themeWrapper = ContextThemeWrapper(context, ThemeUtils.resolveAttribute(context.theme, themeAttr)!!.resourceId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .also { it.window?.setGravity(Gravity.END) }

    override fun onDetach() {
        super.onDetach()
        themeWrapper = null
    }
}
