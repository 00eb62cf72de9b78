package app.profile.edit

import androidx.lifecycle.y_2
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import lifecycle.repeatOnLifecycle

internal suspend fun EditProfileFragment.launchProfileState() {
    // Collection is tied to the view lifecycle owner at STARTED, not the fragment.
    viewLifecycleOwner.repeatOnLifecycle(y_2.STARTED) {
        collectProfileState()
    }
}
