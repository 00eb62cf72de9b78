package app.collect

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core2.Result
import app.core2.onSuccess
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Kotlin form of the listed, merged `SwitchingCollector.kt` for the kinds that the built tree reaches: kind 2, the
 * avatar picked for the edited profile, kind 3, the edit screen's profile list, kind 8, New Relic's profile selection,
 * and kind 22, a composable's ongoing interactions (app/atom/InteractionCollector.kt; the merged file's last branch) (its
 * other kinds wait on classes of other generations, so that file stays listed).
 * Flow collector whose reaction to each value is selected by [kind]; [target] is the captured receiver.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // apply a newly picked avatar to the edited profile (the merged file's other generation names the built view
            // model's members selectedAvatar, profileData and updateFormState; its closing UpdateProfileData action has
            // no counterpart: pushState already hands the edited data to the state)
            2 -> {
                val avatar = value as Avatar?
                val fragment = target as EditProfileFragment
                if (avatar != null) {
                    val model = fragment.viewModel
                    model.avatar = avatar
                    model.currentData = model.currentData.copy(avatar = avatar)
                    model.pushState()
                }
            }

            // hand a successful result to the profile edition
            3 -> {
                val result = value as Result<*>
                val model = target as EditProfileViewModel
                // Failures are dropped without any reaction.
                result.onSuccess { model.onResultSuccess(it as List<Profile>) }
            }

            // track the profile selection once a non-empty value arrives
            8 -> if (value as String != "") {
                (target as NewRelicTaggingPlan).recordEvent("BrFrontProfileSelection", emptyMap())
            }

            // keep the list of ongoing interactions up to date
            22 -> {
                // Some event types add the value itself, and the others remove the interaction they end.
                val interactions = target as SnapshotStateList<Interaction>
                when (val interaction = value as Interaction) {
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }

            else -> throw UnsupportedOperationException("SwitchingCollector kind $kind is not built")
        }
    }
}
