package com.obnomex.feature.consent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.obnomex.feature.consent.account.presentation.tv.R
import com.obnomex.shared.tv.feature.home.HomeActivity
import org.robolectric.Robolectric
import testing.composeRoots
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
 * FormFragment shows a checkbox for each of the signed-in user's titled consents, read from the users server; saving the form
 * writes the choice back as explicit consents, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountConsentsScreenTest {

    private val writes = LinkedBlockingQueue<String>()
    /** Whether the users server refuses the consent writes. */
    @Volatile private var refuseWrites = false
    @get:Rule val services = ServedScope("usersBaseUrl", "devicesBaseUrl") { exchange ->
        if (exchange.requestMethod == "POST") writes.add(exchange.requestBody.readBytes().decodeToString())
        val body = (if (exchange.requestMethod == "GET") """{"adTargeting":{"consent":true,"form":"explicit"}}""" else "").toByteArray()
        if (exchange.requestMethod == "POST" && refuseWrites) exchange.sendResponseHeaders(500, -1)
        else exchange.sendResponseHeaders(if (body.isEmpty()) 204 else 200, if (body.isEmpty()) -1 else body.size.toLong())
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
        // The partners data sharing consent has no title, and no box: its own screen asks for it.
        assertEquals(listOf(FormConsentType.AD_TARGETING, FormConsentType.PERSONALIZATION, FormConsentType.PERSONALIZED_COMMUNICATION),
            boxes.map { it.consentType })
        assertEquals(listOf(true, true, true), boxes.map { it.defaultValue })

        // As the checkbox does when it is unticked, then the form's save.
        boxes.first().value = false
        form()!!.delegate.sharedViewModel.validateAndSaveForm()
        val close = ViewModelProvider(fragment)[IxviZoViewModel::class.java].close
        idleUntil { writes.isNotEmpty() && close.value != null }
        assertTrue(writes.toString(), writes.peek()!!.contains(""""adTargeting":{"consent":false,"form":"explicit"}"""))
        assertTrue(close.value != null)
    }

    /**
     * Opened over the home screen, as the settings open it: each consent's box is drawn with its consent's title; a save
     * that the users server refuses is told in the home screen's snackbar, and the screen stays.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun eachBoxIsLabelledAndAFailedSaveIsTold() {
        signIn(scope)
        refuseWrites = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = appTargetFragment(scope, Target.App.IxviZoManagement("main")) as IxviZoFragment
        home.supportFragmentManager.beginTransaction().replace(com.obnomex.shared.tv.R.id.home_activity_container, fragment)
            .addToBackStack(null).commit()
        val form = { fragment.takeIf { it.isAdded }?.childFragmentManager?.fragments?.filterIsInstance<FormFragment>()?.singleOrNull() }
        idleUntil { form()?.delegate?.viewModel?.content != null }
        val boxes = form()!!.delegate.viewModel.content!!.formWrapper.collectFormItems().filterIsInstance<IxviZoCheckboxField>()

        // Each box is drawn with its title beside it (which the box's own semantics read out).
        var labels = emptyList<String>()
        idleUntil {
            labels = composeRoots(fragment.view).flatMap { root ->
                root.measureAndLayoutForTest()
                descriptions(root.semanticsOwner.unmergedRootSemanticsNode)
            }
            labels.size >= boxes.size
        }
        assertEquals(boxes.map { "${it.title}. " + if (it.defaultValue) "Checked" else "Unchecked" }, labels)
        assertTrue(boxes.toString(), boxes.none { it.title.isBlank() })

        form()!!.delegate.sharedViewModel.validateAndSaveForm()
        val error = home.getString(R.string.unknow_error)
        idleUntil { writes.isNotEmpty() && shownTexts(home.window.decorView).contains(error) }
        assertTrue(shownTexts(home.window.decorView).toString(), shownTexts(home.window.decorView).contains(error))
        assertEquals(null, ViewModelProvider(fragment)[IxviZoViewModel::class.java].close.value)
        assertTrue(fragment.isResumed)
    }

    /** Opened while nobody is signed in: the screen shows that the user must sign in, and no form. */
    @Test
    fun signedOutTheScreenSaysTheUserIsNotLoggedIn() {
        val fragment = appTargetFragment(scope, Target.App.IxviZoManagement("main")) as IxviZoFragment
        showFragment(fragment)
        assertEquals(fragment.getString(R.string.consent_error_account_not_logged),
            fragment.requireView().findViewById<TextView>(R.id.at_messageText).text.toString())
        assertTrue(fragment.childFragmentManager.fragments.none { it is FormFragment })
    }

    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    /** The texts of the views shown under [view]. */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
