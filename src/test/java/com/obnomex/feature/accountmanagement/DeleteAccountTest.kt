/*
 * Drives account deletion against a local request handler that records each request as method and
 * URI in a queue. The handler answers the subscription-type lookup with a freemium body, and any
 * DELETE with a bare status; the deletable flag and that status come from two mutable fields that
 * each test sets before acting. validateTheDeletion walks the UI from the account information
 * screen to the dialog's validate button. The tests then read the queue, the session state or the
 * latest toast, and two of them call the form repository or submit use case from the scope without
 * any UI.
 */
package com.obnomex.feature.accountmanagement

import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.AccountInformationFragment
import app.user.state.UserSessionState
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.accountmanagement.data.tv.TvDeleteAccountFormRepository
import com.obnomex.feature.accountmanagement.presentation.tv.deleteaccount.DeleteAccountDialogFragment
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.TextBlockField
import com.obnomex.feature.form.domain.model.item.field.TextBlockStyle
import form.domain.usecase.FormSubmitState
import form.domain.usecase.SubmitDeleteAccountFormUseCase
import form4.Form
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testing.ServedScope
import testing.appTargetFragment
import testing.composeRoots
import testing.find
import testing.idleUntil
import testing.respondJson
import testing.showFragment
import testing.signIn

/**
 * Deleting the account: the settings' account information opens the deletion dialog, whose form is built for the
 * user's subscription type (users API); its validate button deletes the account there and signs the user out. Then
 * the form of an account that cannot be deleted, a deletion that the users API refuses, and one that fails (told over
 * the dialog).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountTest {

    /**
     * Filled by the handler and drained by the tests with timed polls, so a test waits for a
     * request instead of racing it.
     */
    private val received = LinkedBlockingQueue<String>()
    /**
     * Read each time the subscription-type body is built, so a change affects only later answers;
     * JUnit builds a fresh instance per test, so each test starts from true.
     */
    private var deletable = true
    /**
     * Status sent to every DELETE: 204 is a success with no content, while the refused and failed
     * tests set 403 and 500.
     */
    private var deletionStatus = 204
    @get:Rule val services = ServedScope("usersBaseUrl", "devicesBaseUrl", config = mapOf("accountDeletionEnabled" to "1")) { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI}")
        // The subscription-type path is checked before the method, so a DELETE sent to that path
        // would still get the JSON body.
        when {
            exchange.requestURI.path.endsWith("/account/subscriptionType") -> exchange.respondJson("""{"subscription":{"type":"freemium","deletable":$deletable}}""")
            exchange.requestMethod == "DELETE" -> exchange.sendResponseHeaders(deletionStatus, -1)
            else -> exchange.respondJson(null)
        }
    }
    /**
     * Read from the rule on each use rather than captured when the test instance is built.
     */
    private val scope get() = services.scope

    /** Signs in, opens the deletion dialog from the account information and presses its validate button; gives the dialog. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun validateTheDeletion(): DeleteAccountDialogFragment {
        signIn(scope)
        val information = appTargetFragment(scope, Target.App.AccountInformation("main")) as AccountInformationFragment
        showFragment(information)
        // views is nullable, so the wait covers both the moment before the fragment has views and
        // a delete entry that is not yet visible.
        idleUntil { information.views?.deleteView?.visibility == View.VISIBLE }

        information.views!!.deleteView.performClick()
        var dialog: DeleteAccountDialogFragment? = null
        // The dialog is found by its tag on the information fragment's manager; the wait ends only
        // once it has a view, because its compose roots are searched in that view.
        idleUntil { dialog = information.parentFragmentManager.findFragmentByTag("TAG_DELETE_ACCOUNT_DIALOG") as? DeleteAccountDialogFragment; dialog?.view != null }
        val validate = RuntimeEnvironment.getApplication().getString(R.string.account_deletion_step_conclusion_validate_cta)
        var button: SemanticsNode? = null
        // Each compose root is measured and laid out before its semantics tree is read; the search
        // retries until a node carries the validate label as text and also has a click action.
        idleUntil {
            button = composeRoots(dialog!!.view).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.rootSemanticsNode) { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == validate } && node.config.contains(SemanticsActions.OnClick)
                }
            }
            button != null
        }
        // Invoking the semantics click action runs the button's handler directly, with no touch
        // event.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        return dialog!!
    }

    @Test
    fun validatingTheDeletionDeletesTheAccountUnderItsSubscriptionTypeAndSignsOut() {
        validateTheDeletion()

        val session = scope.getInstance(UserSessionState::class.java)
        idleUntil { !session.isAuthenticated() }
        // Skips earlier requests such as the subscription-type lookup until a DELETE arrives;
        // after five seconds with no request the poll gives null, the sequence ends and first
        // throws.
        val deletion = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("DELETE") }
        // The first two path segments are left open: for example DELETE
        // /a/b/account?subscriptionType=freemium matches; the assertion message is the request
        // itself.
        assertTrue(deletion, deletion.matches(Regex("""DELETE /[^/]+/[^/]+/account\?subscriptionType=freemium""")))
        assertFalse(session.isAuthenticated())
    }

    @Test
    fun anAccountThatCannotBeDeletedIsToldSoWithNothingToValidate() {
        signIn(scope)
        // Only answers built after this line carry false, and the form is fetched below.
        deletable = false

        // blockingGet waits for the repository's result and rethrows its error if it fails.
        val form = scope.getInstance(TvDeleteAccountFormRepository::class.java).getForm(null).blockingGet() as Form

        val alert = RuntimeEnvironment.getApplication().getString(R.string.account_deletion_step_reason_alert)
        // The expected form is one step holding only the alert text block, so it has no field and
        // nothing to validate.
        assertEquals(listOf<Any>(TextBlockField(alert, TextBlockStyle.BODY)), form.steps.single().items)
    }

    @Test
    fun aRefusedDeletionIsAnErrorThatOffersARefreshAndKeepsTheUserSignedIn() {
        signIn(scope)
        deletionStatus = 403

        // Submits through the use case with the type the handler reports, bypassing the dialog.
        val state = scope.getInstance(SubmitDeleteAccountFormUseCase::class.java).submitDeleteAccountForm("freemium").blockingGet()

        // The cast throws if the state is not an Error; the message prints the state for a failing
        // run.
        assertTrue(state.toString(), (state as FormSubmitState.Error).refreshAction is RefreshAction.Refresh)
        assertTrue(scope.getInstance(UserSessionState::class.java).isAuthenticated())
    }

    @Test
    fun aFailedDeletionIsToldInTheDialogAndKeepsTheUserSignedIn() {
        deletionStatus = 500
        val dialog = validateTheDeletion()

        // Waits until the DELETE has been received before looking for the toast.
        generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("DELETE") }
        // The form's error (the deletion's title) is told over the dialog, which stays open.
        val title = RuntimeEnvironment.getApplication().getString(R.string.account_delete_account_title)
        idleUntil { ShadowToast.getTextOfLatestToast() == title }
        assertEquals(title, ShadowToast.getTextOfLatestToast())
        // The dialog is still added after the failure.
        assertTrue(dialog.isAdded)
        assertTrue(scope.getInstance(UserSessionState::class.java).isAuthenticated())
    }
}
