/*
 * Pairs a validated value, which may be null, with the rules it failed.
 */
package form.domain.validator

data class ValidationResult<T>(
    val value: T?,
    val failingRules: List<ValidationError>,
)
