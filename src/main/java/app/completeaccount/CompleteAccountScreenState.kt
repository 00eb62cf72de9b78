package app.completeaccount

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog.CompleteAccountDialogViewModel

class CompleteAccountScreenState : Fragment() {

    /**
     * The view model is scoped to this fragment, so it is cleared along with it.
     */
    internal val viewModel: CompleteAccountDialogViewModel by viewModels()
}
