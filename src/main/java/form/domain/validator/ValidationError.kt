package form.domain.validator

/**
 * A rule that a form input must pass. The label is the text shown for the rule.
 */
interface ValidationError {

    fun getLabel(): String

    fun isValid(value: Any?): Boolean
}
