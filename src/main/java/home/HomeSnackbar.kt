package home

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.obnomex.shared.common.feature.home.presentation.viewmodel.SnackbarViewModel
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarResult
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The snackbar host of the home screen: the flash messages that [viewModel] takes from the app's flash message store
 * are shown one at a time at the bottom of the screen, each for the snackbar's display time, then dismissed so that the
 * next one shows.
 */
fun ComponentActivity.showSnackbars(viewModel: SnackbarViewModel) {
    val snackbar = TextView(this).apply {
        visibility = View.GONE
        setTextColor(Color.WHITE)
        setBackgroundColor(0xE0202020.toInt())
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    addContentView(snackbar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    lifecycleScope.launch {
        viewModel.snackbarHostState.currentData.collectLatest { entry ->
            snackbar.text = entry?.message
            snackbar.visibility = if (entry == null) View.GONE else View.VISIBLE
            if (entry != null) {
                delay(SNACKBAR_DISPLAY_DURATION_MS)
                if (entry.continuation.isActive) entry.continuation.resume(SnackbarResult.Dismissed)
            }
        }
    }
}

/** How long a snackbar shows (the default of the listed snackbar/SnackbarAutoDismiss). */
private const val SNACKBAR_DISPLAY_DURATION_MS = 1500L
