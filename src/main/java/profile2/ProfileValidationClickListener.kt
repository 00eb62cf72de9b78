package profile2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationFragment
import com.obnomex.feature.profile.presentation.profilevalidation.cancel
import com.obnomex.feature.profile.presentation.profilevalidation.clearValidationCollector
import com.obnomex.feature.profile.presentation.profilevalidation.validateLoadedProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kotlin form of ProfileValidationClickListener.java (listed: its compiled coroutine bodies do not compile). Starts a
 * coroutine on the profile validation view model's scope, on the default dispatcher: mode 0 submits the loaded profile
 * (ValidateLoadedProfile), mode 1 goes back to editing (ClearValidationCollector), any other mode cancels (CancelCoroutine).
 */
class ProfileValidationClickListener(
    private val fragment: ProfileValidationFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view model is fetched from the fragment on every click rather than being held by the listener.
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            when (mode) {
                0 -> viewModel.validateLoadedProfile()
                1 -> viewModel.clearValidationCollector()
                else -> cancel(viewModel)
            }
        }
    }
}
