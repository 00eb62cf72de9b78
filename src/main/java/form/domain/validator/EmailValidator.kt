package form.domain.validator

/**
 * Checks an e-mail input against its rules; each rule that fails gives its error label.
 */
interface EmailValidator {
    val rules: List<ValidationError>
}
