package form.domain.validator

/**
 * Checks a date of birth input against its rules; each rule that fails gives its error label.
 */
interface DateOfBirthValidator {
    val rules: List<ValidationError>
}
