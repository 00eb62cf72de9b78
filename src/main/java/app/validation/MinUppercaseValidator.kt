/*
 * Accepts a string with at least minCount uppercase characters, using Unicode case rules.
 */
package app.validation

import form.domain.validator.ValidationError

class MinUppercaseValidator(
    private val label: String,
    private val minCount: Int = 1
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val input = value as String
        // For example, "aBC" gives 2; an empty string gives 0, which fails any minCount above
        // zero.
        val matches = input.indices.count { index ->
            val char = input[index]
            char.isUpperCase()
        }
        return matches >= minCount
    }
}
