/*
 * Renders each EmailValidationState onto the fragment's view holder by choosing among the loading,
 * error and content layouts. The three checks run in order and do not exclude each other, so a
 * later one overrides an earlier one. For example, a state with an error and a non-empty email
 * ends up showing the content with the alert hidden. All writes go through the nullable binding,
 * so a state emitted after the view is gone does nothing.
 */
package com.obnomex.feature.authentication.presentation.tv.emailvalidation

import android.util.TypedValue
import androidx.core.view.isVisible
import emailvalidation.presentation.EmailValidationState
import kotlinx.coroutines.flow.FlowCollector
import app.common.resolveColorAttribute
import app.common.resolveDefaultTextColor

class EmailValidationUiCollector(
    private val fragment: EmailValidationFragment,
) : FlowCollector<EmailValidationState> {

    override suspend fun emit(state: EmailValidationState) {
        val isLoading = state.isLoading
        val error = state.error
        val email = state.email

        if (isLoading) {
            fragment.binding?.apply {
                // Child 0 is shown only while loading; if no check matches, the animator keeps
                // whatever child it showed before.
                animator.displayedChild = 0
            }
        }

        if (error != null) {
            fragment.binding?.apply {
                animator.displayedChild = 1
                contentView.isVisible = false
                alertView.isVisible = true
                footerView.isVisible = false

                alertView.setMessage(error.message)
                alertView.setPrimaryButton(error.primaryButtonText, null, null)
            }
        }

        if (email.isNotEmpty()) {
            fragment.binding?.apply {
                animator.displayedChild = 1
                contentView.isVisible = true
                alertView.isVisible = false
                footerView.isVisible = state.isVerifying

                titleView.text = state.message
                titleView.setTextColor(when (state.messageInError) {
                    true -> titleView.context.theme.resolveColorAttribute(2130970757, TypedValue())
                    else -> titleView.context.theme.resolveDefaultTextColor()
                })

                subtitleView.text = email
                messageView.text = state.description
                primaryButton.text = state.verifyButtonText
                secondaryButton.text = state.helpButtonText
            }
        }
    }

}
