/*
 * Builds the date-of-birth rules for registration once, at construction: a DateRangeValidator, a
 * BeforeNowValidator and a MaxAgeValidator, in that order. All three share the localCalendarNow
 * supplier, and their labels are read from Android string resources.
 */
package form.domain.validator

import app.validation.BeforeNowValidator
import app.validation.DateRangeValidator
import app.validation.MaxAgeValidator
import com.obnomex.feature.form.presentation.provider.AndroidRegisterStringProvider
import java.util.Calendar
import provider.RegisterStringProvider

internal class RegisterValidationRules(
    registerStringProvider: RegisterStringProvider,
    localCalendarNow: () -> Calendar,
    adultAge: Int,
) : DateOfBirthValidator {

    override val rules: List<ValidationError>

    init {
        // Labels come from the Android context, so any RegisterStringProvider other than
        // AndroidRegisterStringProvider throws ClassCastException here.
        val androidRegisterStringProvider = registerStringProvider as AndroidRegisterStringProvider
        val context = androidRegisterStringProvider.context

        rules = listOf(
            DateRangeValidator(
                label = context.getString(R.string.register_input_error_general),
                localCalendarNow = localCalendarNow,
            ),
            BeforeNowValidator(
                label = context.getString(R.string.register_input_error_general),
                localCalendarNow = localCalendarNow,
            ),
            MaxAgeValidator(
                label = context.getString(
                    R.string.register_input_error_minimal_age,
                    context.getString(R.string.register_adult_short),
                    adultAge,
                ),
                yearsBack = adultAge,
                localCalendarNow = localCalendarNow,
            ),
        )
    }
}
