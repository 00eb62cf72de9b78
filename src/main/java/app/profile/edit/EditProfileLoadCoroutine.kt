/*
 * Exposes the view model's loadProfile as a suspend function value and adds no logic of its own.
 */
package app.profile.edit

import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel

class EditProfileLoadCoroutine(
    private val viewModel: EditProfileViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.loadProfile()
    }
}
