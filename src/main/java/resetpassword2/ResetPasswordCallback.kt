/*
 * Reacts to reset-password screen events for a delegate. With id 0, a form event that navigates to
 * the reset confirmation forwards the entered email to the view model, wrapped in an Event. Any
 * other id treats its input as result text and shows it in the delegate's views. Both cases return
 * Unit.
 */
package resetpassword2

import Pu.E_2
import com.obnomex.feature.authentication.presentation.tv.resetpassword.ResetPasswordDelegate
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import event.Event
import formresult.NoNavigation

/**
 * Handles a form event (id 0) or shows a result message (any other id) for [delegate].
 */
class ResetPasswordCallback(
    val delegate: ResetPasswordDelegate,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val delegate = delegate
        when (id) {
            0 -> {
                // Only Navigate events are handled; any other form event passes without effect.
                when (val event = o as FormEvent) {
                    is FormEvent.Navigate -> {
                        val viewModel = delegate.viewModelLazy.value
                        when (val navigation = event.navigation) {
                            is FormNavigation.NavigateToScreen -> {
                                if (navigation.destination == ChangePasswordFormDestination.ResetPasswordConfirmation) {
                                    // Takes the first element derived from the navigation's
                                    // fields, or null if there is none; with no email, nothing is
                                    // emitted.
                                    val field = E_2.s(navigation.fields).firstOrNull() as EmailInputField?
                                    if (field != null) {
                                        val email = field.value
                                        if (email != null) {
                                            viewModel.emailEvent.l(Event(email))
                                        }
                                    }
                                }
                            }
                            is FormNavigation.NavigateToTarget -> NoNavigation
                            is FormNavigation.OpenUrl -> NoNavigation
                        }
                    }
                }
            }
            else -> {
                val text = o as String
                val gravity = delegate.gravity
                val views = delegate.views
                // With no views, the text is dropped.
                if (views != null) {
                    views.formContainer.setGravity(gravity)
                    views.messageView.setGravity(gravity)
                    views.resultTextView.setText(text)
                    // Child 1 of the animator is shown only after gravity and text are set.
                    views.animator.setDisplayedChild(1)
                }
            }
        }
        return Unit
    }
}
