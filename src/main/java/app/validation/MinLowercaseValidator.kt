/*
 * Accepts a string with at least minCount lowercase characters, using Unicode case rules, so
 * accented letters count too.
 */
package app.validation

import form.domain.validator.ValidationError

class MinLowercaseValidator(
    private val label: String,
    private val minCount: Int = 1
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val input = value as String
        // For example, "aBc" gives 2, which passes the default minCount of 1.
        val matches = input.indices.count { index ->
            val char = input[index]
            char.isLowerCase()
        }
        return matches >= minCount
    }
}
