package com.obnomex.feature.profile.presentation.edit

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.profile.edit.EditProfileCheckedListener
import app.profile.edit.ProfileClickListener
import app.profile.edit.launchAvatarUpdates
import app.profile.edit.EditProfileFragmentArgs
import app.profile.edit.launchOnboardingFlow
import app.profile.edit.launchProfileState
import kotlinx.coroutines.launch
import com.obnomex.feature.profile.presentation.updateavatar.SharedUpdateAvatarViewModel
import scope.ScopeFactory

/**
 * The profile editor, host of [EditProfileViewModel]: the profile of its arguments ([EditProfileFragmentArgs]; none: a
 * new profile) in a form (name, kid switch, gender group), an avatar button that opens the avatar picker
 * ([ProfileClickListener] mode 0) and a validate button that hands the edited data to the validation screen. The tree holds no body of it: it is written from its callers (EditProfileStateCollector renders
 * the state into [views], ProfileNameTextWatcher ([nameTextWatcher]) edits the name, EditProfileEventCollector follows
 * the events; the state and event launchers collect while the view is started).
 */
class EditProfileFragment : Fragment() {

    val viewModel: EditProfileViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val nameTextWatcher: TextWatcher = ProfileNameTextWatcher(this)

    /**
     * Shared with the avatar picker (UpdateAvatarFragment.sharedViewModel): the view model of the form graph's entry,
     * whose avatar selections the editor applies (SwitchingCollector kind 2).
     */
    val updateAvatarViewModel: SharedUpdateAvatarViewModel by navGraphViewModels(R.id.formNavHostFragment)

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    var views: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.loadProfile(EditProfileFragmentArgs.fromBundle(arguments ?: Bundle()).profile)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        views = Views(
            nameEditText = view.findViewById(R.id.edit_profile_name),
            kidSwitch = view.findViewById(R.id.edit_profile_kid),
            genderGroup = view.findViewById(R.id.edit_profile_gender),
            fallbackFocusView = view.findViewById(R.id.edit_profile_validate),
        ).apply {
            // The kid switch changes the edited profile's type (EditProfileCheckedListener kind 0).
            kidSwitch.setOnCheckedChangeListener(EditProfileCheckedListener(this@EditProfileFragment, 0))
        }
        view.findViewById<View>(R.id.edit_profile_avatar).setOnClickListener(ProfileClickListener(this, 0))
        // Validation takes the edited data once the form can be submitted.
        view.findViewById<View>(R.id.edit_profile_validate).setOnClickListener {
            if (viewModel.state.value.canSubmit) viewModel.onEvent(EditProfileEvent.Validation(viewModel.currentData))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { launchProfileState() }
        viewLifecycleOwner.lifecycleScope.launch { launchOnboardingFlow() }
        viewLifecycleOwner.lifecycleScope.launch { launchAvatarUpdates() }
    }

    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    class Views(
        val nameEditText: EditText,
        val kidSwitch: CompoundButton,
        val genderGroup: ViewGroup,
        val fallbackFocusView: View,
    )

    companion object {
        /** Read by the compiled listeners (ProfileClickListener) before they touch the fragment; it holds nothing. */
        const val CLASS_INIT: Int = 0
    }
}
