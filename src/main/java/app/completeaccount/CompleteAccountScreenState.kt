package app.completeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog.CompleteAccountDialogViewModel
import kotlinx.coroutines.launch

class CompleteAccountScreenState : DialogFragment() {

    /**
     * The view model is scoped to this fragment, so it is cleared along with it.
     */
    @JvmField
    internal val viewModelLazy = viewModels<CompleteAccountDialogViewModel>() as ViewModelLazy<CompleteAccountDialogViewModel>

    internal val viewModel: CompleteAccountDialogViewModel by viewModelLazy

    /** The complete-account modal (CompleteAccountDialogContent's kind 0, in the theme). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            @Suppress("UNCHECKED_CAST")
            setContent(CompleteAccountDialogContent(this@CompleteAccountScreenState, 0) as @Composable () -> Unit)
        }

    /** A button's event closes the modal with its answer ([eventCollector]). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { eventCollector()() }
    }

    companion object {
        /** The fragment result of a chosen button; [COMPLETE_NOW] tells whether it was the primary one. */
        const val RESULT_KEY = "COMPLETE_ACCOUNT_CHOSEN"
        const val COMPLETE_NOW = "completeNow"
    }
}
