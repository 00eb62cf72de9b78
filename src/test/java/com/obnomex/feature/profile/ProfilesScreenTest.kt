/*
 * Drives the TV profile screens against a local server that serves the profile list, single
 * profiles, avatars and the answers to saves. Tests reach the list through its management target,
 * open a profile's editor by clicking the list's first row (Ann), and follow the host's primary
 * navigation fragment as it moves through editor, avatar picker and validation screen. Saves are
 * read back from posted, the path joined with the JSON body. Two tests run the activity through an
 * ActivityController to send it to the background and back. The creation tests wrap the host in a
 * TargetNavigationFragment and check the Home intent, the navigation context's profile and the
 * flash message store.
 */
package com.obnomex.feature.profile

import android.view.View
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import androidx.leanback.widget.HorizontalGridView
import com.obnomex.feature.profile.presentation.ProfilesFragment
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.obnomex.feature.profile.presentation.list.ProfileListFragment
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationFragment
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.obnomex.tornado.molecule.AvatarView
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import com.obnomex.shared.tv.feature.layout.presentation.TargetNavigationFragment
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequests
import app.navigation2.NavigationContextProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import profile.list.ProfileModel
import testing.ServedScope
import testing.appTargetFragment
import testing.showFragment
import testing.idleUntil
import testing.signIn

/**
 * The profiles' management target opens the profile list (TvAndroidLoadedAppDestinationProvider), which shows the
 * signed-in user's profiles from the local profiles server; validating an edited profile posts it to the server, and
 * the list, refreshed, shows it. A listed profile's cover opens its editor, whose new name is validated and posted to
 * that profile's path; its avatar button opens the avatar picker, whose picked avatar comes back to the editor and is posted. The validation
 * screen's edit goes back to the editor (the destination its collector pops to). The profile creation target opens the
 * profiles' host on an empty editor, whose validated profile is posted as a new one (a kid one when its kid switch is
 * pressed); opened as a home entry's screen (on its navigation stack), the saved profile becomes the current one and the
 * screen leaves for home on the main layout (ProfileSaveResultHandler, the TV destinations' context change), and a
 * failed save flashes the generic error.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfilesScreenTest {

    /**
     * Each POST as its path, a space, then its body, so one string can be matched with endsWith.
     */
    private val posted = LinkedBlockingQueue<String>()
    /**
     * Each GET path; it shows when the clicked profile was fetched.
     */
    private val fetched = LinkedBlockingQueue<String>()
    /**
     * Status for every POST answer; any value other than 200 also switches the body to an error.
     */
    @Volatile private var postStatus = 200
    /**
     * The JSON objects the GETs serve; each successful POST appends the n1 answer, so the list
     * grows from 2 to 3.
     */
    @Volatile private var profiles = listOf(
        """{"uid":"a1","type":"adult","username":"Ann","gender":"female","birthDate":"1990-01-02","avatar":null,"extraData":null}""",
        """{"uid":"k1","type":"kid","username":"Kim","gender":null,"birthDate":null,"avatar":{"id":"av","name":"Fox","section":"kid","type":null,"imageExternalKey":"img"},"extraData":null}""",
    )
    /**
     * Fox at position 0, Owl at position 1; the avatar test picks position 1.
     */
    private val avatars =
        """[{"id":"fox","name":"Fox","section":"adult","type":"animals","imageExternalKey":"fox"},{"id":"owl","name":"Owl","section":"adult","type":"animals","imageExternalKey":"owl"}]"""
    /**
     * Checks run in order: avatars, for any method, then POST, then a single profile, then the
     * whole list.
     */
    @get:Rule val services = ServedScope("profileBaseUrl", "imageBaseUrl") { exchange ->
        if (exchange.requestMethod == "GET") fetched.add(exchange.requestURI.path)
        val body = (if ("/avatars/" in exchange.requestURI.path) {
            avatars
        } else if (exchange.requestMethod == "POST") {
            // The request body is read once and stored with its path.
            posted.add("${exchange.requestURI.path} " + exchange.requestBody.readBytes().decodeToString())
            // On success the answer is always n1 "Neo" with the owl avatar, whatever was posted,
            // edits to /profiles/a1 included; only a success is appended.
            if (postStatus != 200) """{"error":{"status":$postStatus,"message":"Server error"}}""" else """{"uid":"n1","type":"kid","username":"Neo","gender":null,"birthDate":null,"avatar":{"id":"av2","name":"Owl","section":"kid","type":null,"imageExternalKey":"owl"},"extraData":null}"""
                .also { profiles = profiles + it }
        } else if (exchange.requestURI.path.substringAfterLast("/profiles").isNotEmpty()) {
            // Any text after "/profiles" is a single-profile GET: /profiles/a1 serves Ann; first()
            // throws if no uid matches.
            profiles.first { "\"uid\":\"${exchange.requestURI.path.substringAfterLast('/')}\"" in it }
        } else {
            profiles.joinToString(prefix = "[", postfix = "]")
        }).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // GETs always answer 200; POSTs answer postStatus.
        exchange.sendResponseHeaders(if (exchange.requestMethod == "POST") postStatus else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private val scope get() = services.scope

    @Test
    fun profilesTargetListsTheProfilesAndAValidatedProfileIsSaved() {
        signIn(scope)
        // The management target must resolve to the profile list.
        val list = appTargetFragment(scope, Target.App.AccountProfileManagement("main")) as ProfileListFragment
        val activity = showFragment(list)
        // Reads the adapter's items afresh on each call.
        val items = { list.viewHolder!!.adapter.let { adapter -> (0 until adapter.size()).map { adapter.get(it) } } }
        idleUntil { items().isNotEmpty() }

        // Once loaded, the list's animator is on its child at index 1.
        assertEquals(1, list.viewHolder!!.viewAnimator.displayedChild)
        // Ann has no avatar, so image and avatar name are null; Kim's avatar gives "img" and
        // "Fox".
        assertEquals(listOf(ProfileModel("a1", "Ann", null, null), ProfileModel("k1", "Kim", "img", "Fox")), items())

        // The validation screen is built directly with its profileData argument, skipping the
        // editor.
        val validation = ProfileValidationFragment().apply {
            arguments = bundleOf("profileData" to ProfileData(type = ProfileType.KID, name = "Neo", avatar = Avatar("av2", "Owl", "kid", null, "owl")))
        }
        // commitNow adds the screen before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, validation).commitNow()
        idleUntil { validation.bindings?.coverView?.title == "Neo" }
        validation.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.profile_validation_validate).performClick()
        // Three items mean the list refetched after the POST appended n1.
        idleUntil { items().size == 3 }

        val request = posted.poll(5, TimeUnit.SECONDS)!!
        // The body holds username, profile_type and the avatar's id as avatar_id.
        assertTrue(request, request.endsWith("/profiles {\"username\":\"Neo\",\"profile_type\":\"kid\",\"avatar_id\":\"av2\"}"))
        // The last item comes from the server's answer (owl image), not from the posted avatar.
        assertEquals(ProfileModel("n1", "Neo", "owl", "Owl"), items().last())
    }

    /** [fragment] shown as showFragment shows it, in an activity whose controller can take it to the background and back. */
    private fun showInController(fragment: Fragment): ActivityController<FragmentActivity> =
        Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup()
            .also { it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

    /** Signs in, clicks the first listed profile and gives the profiles host's current screen once the editor shows it. */
    private fun openEditor(show: (Fragment) -> FragmentActivity = ::showFragment): () -> Fragment? {
        signIn(scope)
        val list = appTargetFragment(scope, Target.App.AccountProfileManagement("main")) as ProfileListFragment
        val activity = show(list)
        val grid = list.requireView().findViewById<HorizontalGridView>(com.obnomex.shared.tv.R.id.profile_list_grid)
        // Waits for the grid to bind its first row, Ann's, before clicking it.
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val host = { activity.supportFragmentManager.fragments.filterIsInstance<ProfilesFragment>().singleOrNull() }
        val screen = { host()?.childFragmentManager?.primaryNavigationFragment }
        // The editor is ready once its name field shows the fetched name.
        idleUntil { (screen() as? EditProfileFragment)?.views?.nameEditText?.text?.toString() == "Ann" }
        return screen
    }

    @Test
    fun aListedProfileIsEditedAndItsNewNameSaved() {
        val screen = openEditor()
        val edit = screen() as EditProfileFragment
        // Changes only the name.
        edit.views!!.nameEditText.setText("Anna")
        edit.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_validate).performClick()
        idleUntil { (screen() as? ProfileValidationFragment)?.bindings?.coverView?.title == "Anna" }
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.profile_validation_validate).performClick()

        val request = posted.poll(5, TimeUnit.SECONDS)!!
        // Posted to Ann's own path; without an avatar picked, no avatar_id is sent.
        assertTrue(request, request.endsWith("/profiles/a1 {\"username\":\"Anna\",\"profile_type\":\"adult\"}"))
    }

    @Test
    fun aListedProfilesGenderCanBeChangedBeforeAnyOtherEdit() {
        // The second call runs the returned lambda to get the current screen.
        val edit = openEditor()() as EditProfileFragment
        assertTrue(edit.views!!.genderGroup.isEnabled)
    }

    @Test
    fun anEditedProfilesAvatarIsPickedAndSaved() {
        val screen = openEditor()
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_avatar).performClick()

        val avatarGrid = { (screen() as? UpdateAvatarFragment)?.view?.findViewById<HorizontalGridView>(com.obnomex.shared.tv.R.id.horizontalGridView) }
        // Waits for position 1, the Owl avatar, to be bound.
        idleUntil { avatarGrid()?.findViewHolderForAdapterPosition(1) != null }
        // The avatar view keeps its click in its compose state: its composition's click action, as the remote's centre key.
        val owl = avatarGrid()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<AvatarView>(com.obnomex.shared.tv.R.id.avatarView)
        // The caption confirms position 1 is Owl before it is clicked.
        assertEquals("Owl", owl.caption)
        // The AvatarView's Compose root is the one child that is a ViewRootForTest.
        val owlRoot = (0 until owl.childCount).firstNotNullOf { owl.getChildAt(it) as? ViewRootForTest }
        // Flattens the unmerged tree, each node before its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        nodes(owlRoot.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The picked avatar is back in the editor's current data once the picker returns.
        idleUntil { (screen() as? EditProfileFragment)?.viewModel?.currentData?.avatar?.id == "owl" }
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_validate).performClick()
        // The name is unchanged, so the validation shows Ann.
        idleUntil { (screen() as? ProfileValidationFragment)?.bindings?.coverView?.title == "Ann" }
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.profile_validation_validate).performClick()

        val request = posted.poll(5, TimeUnit.SECONDS)!!
        // Adds avatar_id "owl", the picked avatar's id.
        assertTrue(request, request.endsWith("/profiles/a1 {\"username\":\"Ann\",\"profile_type\":\"adult\",\"avatar_id\":\"owl\"}"))
    }

    @Test
    fun aProfileClickedAsTheAppGoesToTheBackgroundOpensItsEditorWhenTheAppComesBack() {
        signIn(scope)
        val list = appTargetFragment(scope, Target.App.AccountProfileManagement("main")) as ProfileListFragment
        val controller = showInController(list)
        val grid = list.requireView().findViewById<HorizontalGridView>(com.obnomex.shared.tv.R.id.profile_list_grid)
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Stopped right after the click, before the profile's fetch comes back.
        controller.pause().stop()
        // The clicked profile is fetched, and its answer comes back, while the app is in the background.
        idleUntil { fetched.any { it.endsWith("/profiles/a1") } }
        // Keeps idling for two seconds of wall-clock time, so the answer arrives while the
        // activity is stopped.
        val answered = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > answered }

        controller.start().resume()
        // Re-read after resume, since the host and editor are looked up in the activity's current
        // manager.
        val editor = {
            controller.get().supportFragmentManager.fragments.filterIsInstance<ProfilesFragment>().singleOrNull()
                ?.childFragmentManager?.primaryNavigationFragment as? EditProfileFragment
        }
        idleUntil { editor()?.views?.nameEditText?.text?.toString() == "Ann" }
        assertEquals("Ann", editor()?.views?.nameEditText?.text?.toString())
    }

    @Test
    fun theAvatarPickerStillShowsTheAvatarsWhenTheAppComesBack() {
        lateinit var controller: ActivityController<FragmentActivity>
        // The show lambda stores the controller as the list is shown, for later use.
        val screen = openEditor { fragment -> showInController(fragment).also { controller = it }.get() }
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_avatar).performClick()
        val animator = { (screen() as? UpdateAvatarFragment)?.view?.findViewById<ViewAnimator>(com.obnomex.shared.tv.R.id.animator) }
        // The picker's animator reaches its child at index 1 once the avatars have loaded.
        idleUntil { animator()?.displayedChild == 1 }

        controller.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Coming back must not move the animator off index 1.
        assertEquals(1, animator()!!.displayedChild)
    }

    @Test
    fun theValidationsEditGoesBackToTheEditor() {
        val screen = openEditor()
        (screen() as EditProfileFragment).views!!.nameEditText.setText("Anna")
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_validate).performClick()
        idleUntil { (screen() as? ProfileValidationFragment)?.bindings?.coverView?.title == "Anna" }

        // The validation screen's edit button, not its validate one.
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.profile_validation_edit).performClick()

        idleUntil { (screen() as? EditProfileFragment)?.views != null }
        // The message names the screen actually shown if it is not the editor.
        assertTrue("${screen()}", screen() is EditProfileFragment)
    }

    /**
     * Signs in, opens the creation target as a home entry's screen (the root of a navigation stack, as HomeFragment
     * opens it), validates a new profile named Neo ([kid]: its kid switch pressed) and gives the stack's activity.
     */
    private fun validateANewProfile(kid: Boolean = false): FragmentActivity {
        signIn(scope)
        // The creation target resolves to the profiles host itself.
        val host = appTargetFragment(scope, Target.App.AccountProfileManagementCreation("main")) as ProfilesFragment
        // Set as the pending fragment, the host becomes the navigation fragment's root.
        val activity = showFragment(TargetNavigationFragment().apply { pendingFragment = host })
        val screen = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { (screen() as? EditProfileFragment)?.views != null }
        val edit = screen() as EditProfileFragment
        // A new profile starts with an empty name.
        assertEquals("", edit.views!!.nameEditText.text.toString())

        edit.views!!.nameEditText.setText("Neo")
        // One click presses the kid switch.
        if (kid) edit.views!!.kidSwitch.performClick()
        edit.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.edit_profile_validate).performClick()
        idleUntil { (screen() as? ProfileValidationFragment)?.bindings?.coverView?.title == "Neo" }
        screen()!!.requireView().findViewById<View>(com.obnomex.shared.tv.R.id.profile_validation_validate).performClick()
        // The activity is returned for checks on the intents it started.
        return activity
    }

    @Test
    fun theCreationTargetOpensAnEmptyEditorWhoseValidatedProfileIsAddedAndBecomesTheCurrentOne() {
        val activity = validateANewProfile()

        val request = posted.poll(5, TimeUnit.SECONDS)!!
        // Posted to the list path as a new profile, adult when the switch is left alone, with no
        // avatar_id.
        assertTrue(request, request.endsWith("/profiles {\"username\":\"Neo\",\"profile_type\":\"adult\"}"))
        var home: android.content.Intent? = null
        idleUntil {
            // Drains the started intents as in the gate test, keeping the first one for
            // HomeActivity.
            home = home ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }
            home != null
        }
        assertEquals(NavigationRequests.mainLayoutRequest(), home!!.getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST))
        // The server's answer uid n1 becomes the current profile, not anything the test sent.
        assertEquals("n1", scope.getInstance(NavigationContextProvider::class.java).navigationContext.profileUid)
    }

    @Test
    fun aNewProfileWhoseKidSwitchIsPressedIsAddedAsAKid() {
        validateANewProfile(kid = true)

        val request = posted.poll(5, TimeUnit.SECONDS)!!
        // The same POST, now with profile_type kid.
        assertTrue(request, request.endsWith("/profiles {\"username\":\"Neo\",\"profile_type\":\"kid\"}"))
    }

    @Test
    fun aFailedSaveFlashesTheGenericError() {
        // Set before the save, so the POST answers 500 with the error body.
        postStatus = 500
        validateANewProfile()

        // The consumer the scope provides is a FlashMessageStore, whose replayed messages can be
        // read.
        val store = scope.getInstance(FlashMessageConsumer::class.java) as FlashMessageStore
        idleUntil { store.messages.replayCache.isNotEmpty() }
        // Exactly one message, the generic error text with ERROR severity.
        assertEquals(listOf(FlashMessage("Profile add update error generic", FlashMessage.Severity.ERROR)), store.messages.replayCache)
    }
}
