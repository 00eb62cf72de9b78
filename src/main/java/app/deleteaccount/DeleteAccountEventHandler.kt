/*
 * Handles events for the delete-account dialog according to the kind fixed at construction. Kind 0
 * treats the event as a BlockLayout and acts only on navigation. Any other kind forwards the event
 * as an Event2 to the dialog's onOpenUrlEvent.
 */
package app.deleteaccount

import android.net.Uri
import com.obnomex.feature.accountmanagement.presentation.tv.deleteaccount.DeleteAccountDialogFragment
import com.obnomex.feature.form.presentation.BlockLayout
import com.obnomex.feature.form.presentation.FormNavigation
import app.lifecycle.Event2

class DeleteAccountEventHandler(private val fragment: DeleteAccountDialogFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (kind) {
            // A null event or one that is not a BlockLayout makes this cast throw. Back and
            // Dismiss navigations do nothing.
            0 -> when (val blockEvent = event as BlockLayout) {
                is BlockLayout.Navigate -> {
                    // The view model is resolved before the navigation is inspected
                    val viewModel = fragment.viewModel
                    when (val navigation = blockEvent.navigation) {
                        is FormNavigation.Back -> Unit
                        is FormNavigation.OpenUrl -> {
                            // The URL is parsed into a Uri and posted as a new Event2.
                            viewModel.openUrlEvent.value = Event2(Uri.parse(navigation.url))
                        }
                        is FormNavigation.Dismiss -> Unit
                    }
                }
            }

            else -> DeleteAccountDialogFragment.onOpenUrlEvent(fragment, event as Event2)
        }
    }
}
