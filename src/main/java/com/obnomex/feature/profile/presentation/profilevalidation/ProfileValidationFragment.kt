package com.obnomex.feature.profile.presentation.profilevalidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obnomex.tornado.tv.molecule.CoverView
import kotlinx.coroutines.launch
import profile2.ProfileValidationClickListener
import profile2.ProfileValidationEventStarter
import profile2.ProfileValidationFragmentArgs
import profile2.ProfileValidationResultStarter
import scope.ScopeFactory

/**
 * The profile validation screen, host of [ProfileValidationViewModel]: the edited profile ([ProfileValidationFragmentArgs])
 * on a cover, and its validate (save), edit and cancel buttons. The tree holds no body of it: it is written from its
 * callers (ProfileValidationStateCollector renders the state into [bindings], ProfileValidationCollector handles the
 * events, ProfileValidationClickListener the buttons, the two starters collect while the view is started).
 */
class ProfileValidationFragment : Fragment() {

    private val args by navArgs<ProfileValidationFragmentArgs>()

    val viewModel: ProfileValidationViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    /**
     * The views of the current view lifecycle; null between onDestroyView and the next view.
     */
    @JvmField
    var bindings: Bindings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile to validate comes from the arguments (no profile: the technical error).
        lifecycleScope.launch { saveProfile(args.profileData, viewModel) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_validation, container, false)
        view.findViewById<View>(R.id.profile_validation_validate).setOnClickListener(ProfileValidationClickListener(this, 0))
        view.findViewById<View>(R.id.profile_validation_edit).setOnClickListener(ProfileValidationClickListener(this, 1))
        view.findViewById<View>(R.id.profile_validation_cancel).setOnClickListener(ProfileValidationClickListener(this, 2))
        bindings = Bindings(coverView = view.findViewById(R.id.profile_validation_cover))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { ProfileValidationEventStarter(this@ProfileValidationFragment).start() }
        viewLifecycleOwner.lifecycleScope.launch { ProfileValidationResultStarter(this@ProfileValidationFragment).start() }
    }

    override fun onDestroyView() {
        bindings = null
        super.onDestroyView()
    }

    class Bindings(
        @JvmField val coverView: CoverView,
    )
}
