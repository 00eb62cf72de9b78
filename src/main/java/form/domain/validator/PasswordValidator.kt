package form.domain.validator

/**
 * Checks a password input against its rules; each rule that fails gives its error label.
 */
interface PasswordValidator {
    val rules: List<ValidationError>
}
