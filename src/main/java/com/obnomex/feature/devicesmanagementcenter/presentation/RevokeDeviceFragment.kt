/*
 * Hosts the revoke-device form in a child container and waits on the form's shared view model for
 * the step that ends it. newInstance packs the device lock into the arguments, onViewCreated hands
 * those arguments to the FormFragment as its initial values, and a NavigateToTarget event pops
 * this screen and asks the parent Navigator to open that target.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.common.ThemeUtils
import app.lifecycle.EventObserver
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.devicesmanagementcenter.data.repository.RevokeDeviceConfirmationFormRepositoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.devicesmanagementcenter.domain.model.RevokeDeviceConfirmation
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormNavigation
import com.obnomex.feature.form.presentation.FormSharedViewModel
import form.FormFragment

/**
 * The confirmation that revokes one of the user's devices (a device lock's [Target.Lock.DeleteDeviceLock]): the form
 * that [RevokeDeviceConfirmationFormRepositoryImpl] builds for the device. Once the device is revoked, the lock's
 * original target opens in place of this screen; cancel leaves it.
 */
class RevokeDeviceFragment : Fragment() {

    /**
     * Owned by this fragment; its action stream carries the form events that the observer below
     * reacts to.
     */
    private val formSharedViewModel by viewModels<FormSharedViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.include_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation: after a restore the fragment manager brings back the child
        // FormFragment itself, and replacing it again would start a fresh form.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(
                    R.id.fragment_container_form_stack_nav_host,
                    FormFragment.newInstance(
                        formName = "RevokeDeviceConfirmation",
                        formRepository = RevokeDeviceConfirmationFormRepositoryImpl::class.java,
                        formAlignment = FormFragmentDelegate.FormAlignment.CENTER_HORIZONTAL,
                        initialValues = requireArguments(),
                    ),
                )
            }
        }
        // Observed with the view's lifecycle; any event that is not a FormEvent.Navigate carrying
        // a NavigateToTarget is ignored.
        formSharedViewModel.action.observe(viewLifecycleOwner, EventObserver { event ->
            val navigation = (event as? FormEvent.Navigate)?.navigation as? FormNavigation.NavigateToTarget ?: return@EventObserver
            // May be null: the screen then only closes and no target opens.
            val navigator = ThemeUtils.findParentCallback(this, Navigator::class.java)
            // This screen leaves the back stack before the navigation request, so the target opens
            // in its place.
            parentFragmentManager.popBackStack()
            navigator?.navigate(NavigationRequest.TargetRequest(navigation.target))
        })
    }

    companion object {
        /** The confirmation for the device that [lock] names, which then opens the lock's original target. */
        fun newInstance(lock: Target.Lock.DeleteDeviceLock) = RevokeDeviceFragment().apply {
            // The device id and name, DEVICES_GATE and the lock's original target go in under
            // ARGS_PARAMS; the form receives this bundle whole as initialValues.
            arguments = bundleOf(
                "ARGS_PARAMS" to RevokeDeviceConfirmation(
                    lock.attributes.deviceId,
                    lock.attributes.deviceName,
                    DevicesManagementCenterScreen.DEVICES_GATE,
                    lock.originalTarget,
                ),
            )
        }
    }
}
