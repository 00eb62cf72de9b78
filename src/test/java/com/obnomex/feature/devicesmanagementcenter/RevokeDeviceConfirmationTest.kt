/*
 * Builds the revoke confirmation form through the scope's ServiceBinding, handing it a
 * RevokeDeviceConfirmation under "ARGS_PARAMS" in a Bundle, and reads the buttons of the form's
 * single step. The tests check the confirm button's RevokeDevice submission and where it navigates
 * on success, the cancel button's Quit, and that the binding fails when the Bundle has no
 * parameters.
 */
package com.obnomex.feature.devicesmanagementcenter

import android.os.Bundle
import app.binding.ServiceBinding
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.devicesmanagementcenter.domain.model.RevokeDeviceConfirmation
import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.FormButton
import form4.Form
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.openStartScope
import toothpick.Toothpick

/** The devices gate's "revoke this device" confirmation form, built by the form binding the devices module installs. */
@RunWith(RobolectricTestRunner::class)
class RevokeDeviceConfirmationTest {

    /**
     * Opened per test instance; Toothpick.reset in tearDown drops it so no scope outlives its
     * test.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    private fun buttons(target: Target?): List<FormButton> {
        val params = RevokeDeviceConfirmation("dev-9", "Living room TV", DevicesManagementCenterScreen.DEVICES_GATE, target)
        // blockingGet waits for the mapped result; the cast holds only when the binding answers
        // with a Form.
        val form = scope.getInstance(ServiceBinding::class.java).map(Bundle().apply { putParcelable("ARGS_PARAMS", params) }).blockingGet() as Form
        // Expects exactly one step holding exactly one LinearFormItemGroup whose items are all
        // buttons; any other shape throws here.
        return form.steps.single().items.filterIsInstance<LinearFormItemGroup>().single().items.map { it as FormButton }
    }

    @Test
    fun confirmRevokesTheNamedDeviceThenGoesBackToTheLockedTargetOrQuitsAndCancelQuits() {
        val target = Target.Url("https://example.com/video")
        // Destructuring takes the group's first two buttons, confirm then cancel.
        val (confirm, cancel) = buttons(target)

        val revoke = confirm.action as SubmissionAction.RevokeDevice
        assertEquals("dev-9" to target, revoke.deviceId to (revoke.successCallbackAction as NavigationAction.NavigateToTarget).target)
        assertTrue(revoke.successMessage, revoke.successMessage!!.contains("Living room TV"))
        assertEquals(NavigationAction.Quit, cancel.action)
        // With no target, the success callback falls back to Quit.
        assertEquals(NavigationAction.Quit, (buttons(null).first().action as SubmissionAction.RevokeDevice).successCallbackAction)
    }

    @Test
    fun formAskedWithoutItsDeviceFails() {
        // onErrorReturn turns the failure into the emitted value, so an empty Bundle's error can
        // be checked as an IllegalArgumentException.
        val error = scope.getInstance(ServiceBinding::class.java).map(Bundle()).onErrorReturn { it }.blockingGet()
        assertTrue(error.toString(), error is IllegalArgumentException)
    }
}
