/*
 * Accepts a string with at least minCount characters that are neither letters nor whitespace, so
 * digits and punctuation both count.
 */
package app.validation

import form.domain.validator.ValidationError

class MinSpecialCharValidator(
    private val label: String,
    private val minCount: Int = 1
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val input = value as String
        // For example, "Ab1 !" counts '1' and '!' for 2; each half of a surrogate pair is counted
        // separately.
        val matches = input.indices.count { index ->
            val character = input[index]
            !character.isLetter() && !character.isWhitespace()
        }
        return matches >= minCount
    }
}
