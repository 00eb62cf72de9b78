package app.collect

import app.core2.Result
import app.core2.onSuccess
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Kotlin form of the listed, merged `SwitchingCollector.kt` for the kinds that the built tree reaches: kind 3, the
 * edit screen's profile list, and kind 8, New Relic's profile selection (its other kinds wait on classes of other
 * generations, so that file stays listed).
 * Flow collector whose reaction to each value is selected by [kind]; [target] is the captured receiver.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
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

            else -> throw UnsupportedOperationException("SwitchingCollector kind $kind is not built")
        }
    }
}
