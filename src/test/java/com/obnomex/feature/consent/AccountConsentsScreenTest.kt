package com.obnomex.feature.consent

import androidx.lifecycle.ViewModelProvider
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.consent.account.presentation.tv.IxviZoFragment
import com.obnomex.feature.consent.account.presentation.viewmodel.IxviZoViewModel
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoCheckboxField
import form.FormFragment
import formfields.collectFormItems
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.idleUntil
import testing.showFragment
import testing.signIn

/**
 * The account consents screen: the consents target opens IxviZoFragment (TvAndroidLoadedAppDestinationProvider), whose
 * FormFragment shows a checkbox for each of the signed-in user's consents, read from the users server; saving the form
 * writes the choice back as explicit consents, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountConsentsScreenTest {

    private val writes = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("usersBaseUrl", "devicesBaseUrl") { exchange ->
        if (exchange.requestMethod == "POST") writes.add(exchange.requestBody.readBytes().decodeToString())
        val body = (if (exchange.requestMethod == "GET") """{"adTargeting":{"consent":true,"form":"explicit"}}""" else "").toByteArray()
        exchange.sendResponseHeaders(if (body.isEmpty()) 204 else 200, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun theTargetShowsTheUsersConsentsAndSavingWritesTheChoice() {
        signIn(scope)
        val fragment = appTargetFragment(scope, Target.App.IxviZoManagement("main")) as IxviZoFragment
        showFragment(fragment)
        val form = { fragment.childFragmentManager.fragments.filterIsInstance<FormFragment>().singleOrNull() }
        idleUntil { form()?.delegate?.viewModel?.content != null }
        val boxes = form()!!.delegate.viewModel.content!!.formWrapper.collectFormItems().filterIsInstance<IxviZoCheckboxField>()
        assertEquals(listOf(FormConsentType.AD_TARGETING, FormConsentType.AD_TARGETING_DATA_SHARING, FormConsentType.PERSONALIZATION,
            FormConsentType.PERSONALIZED_COMMUNICATION), boxes.map { it.consentType })
        assertEquals(listOf(true, false, true, true), boxes.map { it.defaultValue })

        // As the checkbox does when it is unticked, then the form's save.
        boxes.first().value = false
        form()!!.delegate.sharedViewModel.validateAndSaveForm()
        val close = ViewModelProvider(fragment)[IxviZoViewModel::class.java].close
        idleUntil { writes.isNotEmpty() && close.value != null }
        assertTrue(writes.toString(), writes.peek()!!.contains(""""adTargeting":{"consent":false,"form":"explicit"}"""))
        assertTrue(close.value != null)
    }
}
