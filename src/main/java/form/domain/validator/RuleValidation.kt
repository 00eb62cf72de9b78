package form.domain.validator

/**
 * Checks [value] against each rule; the result keeps the rules it fails, in rule order.
 */
fun <T> List<ValidationError>.validate(value: T?): ValidationResult<T> =
    ValidationResult(value, filterNot { it.isValid(value) })
