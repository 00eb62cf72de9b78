/*
 * Handles the outcome of saving a profile. It casts the result to a saved Profile or to a
 * ProfileError, launches navigation back or an error message on the main dispatcher, and records
 * the outcome in the tagging plan.
 */
package profile2

import androidx.lifecycle.viewModelScope
import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.R
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel
import com.obnomex.feature.profile.presentation.profilevalidation.navigateBack
import com.obnomex.feature.profile.presentation.profilevalidation.showError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profileerror.ProfileError

// resultType 0 handles a saved profile, any other value handles a save error.
class ProfileSaveResultHandler(
    private val viewModel: ProfileValidationViewModel,
    private val profileParams: AddProfileUseCase.Param,
    private val resultType: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (resultType) {
            0 -> {
                // A result whose type does not match resultType throws ClassCastException.
                val profile = result as Profile
                viewModel.navigationContextConsumer.updateContext(null, profile.uid, false)
                // launch returns at once, so the profile is tracked on the calling thread,
                // possibly before navigation runs; the job is cancelled with viewModelScope.
                viewModel.viewModelScope.launch(Dispatchers.Main) { navigateBack(viewModel) }
                viewModel.taggingPlan.trackProfileCreated(profileParams.profileType)
            }
            else -> {
                val profileError = result as ProfileError
                // Only the max-profiles error gets its own message; every other ProfileError uses
                // the generic text.
                val textRes = when (profileError) {
                    is ProfileError.AddProfileMaxProfileError -> R.string.profile_add_update_error_max_profiles
                    else -> R.string.profile_add_update_error_generic
                }
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    showError(viewModel, textRes)
                }
                // The tracked error text is whatever the error's string form produces.
                viewModel.taggingPlan.trackProfileError(profileParams.profileType, "$profileError")
            }
        }
    }
}
