/*
 * Consumer that reports profile fields to the register use case's profileFieldsTaggingPlan, all
 * under the "Registration" label. The mode given at construction decides between reporting errors
 * and reporting updates, and so what the incoming object must be.
 */
package app.registration.flow


import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField

import io.reactivex.rxjava3.functions.Consumer

internal class RegistrationFieldReporter(
    private val events: List<ProfileField<*>>,
    val registerUseCase: RegisterUseCase,
    private val mode: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        // Mode 0 reports the fields in error, any other mode reports every field.
        if (mode == 0) {
            // In this mode the incoming object must be a Throwable, or the cast throws
            // ClassCastException.
            val error = o as Throwable
            // Each erroneous field is sent in its own call with a one-element list. For example,
            // three fields of which one has an errorMessage give exactly one report.
            events.filter { it.errorMessage != null }
                .forEach {
                    it.run {
                        registerUseCase.profileFieldsTaggingPlan.reportFieldsUpdateError(
                            "Registration",
                            listOf(this),
                            error
                        )
                    }
                }
        } else {
            // Here the incoming object is not read; every field is reported separately as updated.
            events.forEach {
                it.run {
                    registerUseCase.profileFieldsTaggingPlan.reportFieldsUpdated(
                        "Registration",
                        listOf(this)
                    )
                }
            }
        }
    }
}
