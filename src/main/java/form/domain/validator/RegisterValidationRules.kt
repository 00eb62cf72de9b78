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

    override val rules: List<ValidationError<Any>>

    init {
        // The cast throws unless the provider is AndroidRegisterStringProvider, whose context
        // supplies the strings.
        val androidRegisterStringProvider = registerStringProvider as AndroidRegisterStringProvider
        val context = androidRegisterStringProvider.context

        // Messages are resolved once, here. All three rules share localCalendarNow, and the first
        // two share the general error text.
        rules = listOf(
            DateRangeValidator<Any>(
                errorMessage = context.getString(R.string.register_input_error_general),
                localCalendarNow = localCalendarNow,
            ),
            BeforeNowValidator<Any>(
                errorMessage = context.getString(R.string.register_input_error_general),
                localCalendarNow = localCalendarNow,
            ),
            MaxAgeValidator<Any>(
                errorMessage = context.getString(
                    R.string.register_input_error_minimal_age,
                    context.getString(R.string.register_adult_short),
                    adultAge,
                ),
                adultAge = adultAge,
                localCalendarNow = localCalendarNow,
            ),
        )
    }
}
