/*
 * Routes each value by the id given at construction. With id 0 the value is taken as the account
 * screen state and fills or clears the fragment's views. With any other id the value is taken as
 * an event, and a delete request opens the delete-account dialog.
 */
package account.tv

import androidx.core.view.isVisible
import app.account.AccountInformationFragment as UserAccountUrlProvider
import app.view.setTextOrHide
import com.obnomex.feature.accountmanagement.presentation.tv.deleteaccount.DeleteAccountDialogFragment
import com.obnomex.shared.tv.feature.account.viewmodel.AccountInformationViewModel
import com.obnomex.shared.tv.feature.account.viewmodel.Error
import com.obnomex.shared.tv.feature.account.viewmodel.ShowDeleteAccountDialog

class AccountInfoHandler(
    private val fragment: UserAccountUrlProvider,
    private val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value of the wrong type for its id makes the cast throw ClassCastException.
        when (id) {
            0 -> {
                val state = value as AccountInformationViewModel.State
                when (state) {
                    is AccountInformationViewModel.State.Loaded -> {
                        // When views is null the update is dropped. Focus moves to the delete view
                        // only after its visibility has been set.
                        fragment.views?.apply {
                            nameView.setTextOrHide(state.user.name())
                            emailView.setTextOrHide(state.user.email)
                            // The domain line is rewritten only when a domain name is present;
                            // otherwise it keeps its earlier text.
                            state.websiteDomainName?.let {
                                domainView.text = String.format(fragment.getString(R.string.account_service_information), it)
                            }
                            deleteView.isVisible = state.deletionEnabled
                            deleteView.requestFocus()
                        }
                    }

                    is Error -> {
                        // On error only the name and email are cleared; the domain and delete
                        // views keep their previous state.
                        fragment.views?.apply {
                            emailView.text = ""
                            nameView.text = ""
                        }
                    }
                }
            }

            else -> {
                val event = value as AccountInformationViewModel.Event
                when (event) {
                    is ShowDeleteAccountDialog -> {
                        // The dialog is shown through the parent fragment manager under a fixed
                        // tag.
                        DeleteAccountDialogFragment().show(fragment.parentFragmentManager, "TAG_DELETE_ACCOUNT_DIALOG")
                    }
                }
            }
        }
    }
}
