package app.account

import account.tv.AccountInfoHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.shared.tv.feature.account.viewmodel.AccountInformationViewModel
import com.obnomex.shared.tv.feature.account.viewmodel.ShowDeleteAccountDialog
import scope.scopedViewModelFactory

/**
 * The settings' account information: the signed-in user's name and e-mail, the web site where the account is managed
 * and, when the app-launch enables it, the delete-account button. The tree holds no body of it: it is written from its
 * state and event handler (`AccountInfoHandler`, which draws the state into [views] and opens the deletion dialog) and
 * its button's click (the listed ActionClickListener's kind 9, which asks the view model for the dialog).
 */
class AccountInformationFragment : Fragment() {

    val viewModel by viewModels<AccountInformationViewModel>(factoryProducer = scopedViewModelFactory())

    /** The screen's views; null outside the view's lifetime. */
    var views: Views? = null

    class Views(val nameView: TextView, val emailView: TextView, val domainView: TextView, val deleteView: Button)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_information, container, false)
        val views = Views(
            view.findViewById(R.id.account_information_name),
            view.findViewById(R.id.account_information_email),
            view.findViewById(R.id.account_information_domain),
            view.findViewById(R.id.account_information_delete),
        )
        // As ActionClickListener's kind 9: the delete button is tagged (its reportDeleteAccountClick is the plan's
        // onComplete) and asks for the deletion dialog.
        views.deleteView.setOnClickListener {
            viewModel.accountDeletionTaggingPlan.onComplete()
            viewModel.dialogEvents.value = ShowDeleteAccountDialog
        }
        this.views = views
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner, AccountInfoHandler(this, 0)::invoke)
        viewModel.dialogEvents.observe(viewLifecycleOwner, AccountInfoHandler(this, 1)::invoke)
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }
}
