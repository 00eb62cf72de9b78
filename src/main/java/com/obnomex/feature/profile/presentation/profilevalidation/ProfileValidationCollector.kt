/*
 * Reacts to view model events on the fragment. Cancel and Edit pop the navigation back stack,
 * Error becomes an error flash message, and Validate hands its navigation request to a
 * NavigationGuard found from the fragment through ThemeUtils.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.navigation.fragment.findNavController
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.feature.profile.presentation.ProfilesFragment
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.Action
import app.common.ThemeUtils
import kotlinx.coroutines.flow.FlowCollector
import app.navigation3.NavigationGuard

/**
 * Collect [ProfileValidationViewModel.Action]s to do what's needed.
 */
internal class ProfileValidationCollector(
    private val fragment: ProfileValidationFragment
) : FlowCollector<Action> {

    override suspend fun emit(value: Action) {
        when (value) {
            Cancel -> {
                // Cancel needs this fragment's parent to be a ProfilesFragment, or the cast
                // throws; it pops on the parent's controller, then triggers a system back press.
                val profilesFragment = fragment.parentFragment as ProfilesFragment
                // Pop back to the destination with this resource id, keeping it on the stack.
                profilesFragment.navController.popBackStack(2131427809, false, false)
                profilesFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            Edit -> {
                // Edit pops with this fragment's own nav controller rather than the parent's, and
                // saves no state for the popped entries.
                fragment.findNavController().popBackStack(2131427809, false, false)
            }
            is Action.Error -> {
                // The injected flash message consumer must be a FlashMessageStore, or the cast
                // below throws ClassCastException.
                val message = fragment.resources.getString(value.messageResId)
                (fragment.viewModel.flashMessageConsumer as FlashMessageStore).publish(
                    FlashMessage(message, FlashMessage.Severity.ERROR)
                )
            }
            is Action.Validate -> {
                // If no NavigationGuard is found, the safe call skips it and the request is not
                // handled.
                val navigationGuard = ThemeUtils.findCallback(fragment, NavigationGuard::class.java)
                navigationGuard?.canHandle(value.request)
            }
        }
    }
}
