/*
 * Accepts a string whose length lies within both bounds inclusive. The defaults accept any length.
 */
package app.validation

import form.domain.validator.ValidationError

class LengthRangeValidator(
    private val label: String,
    private val minLength: Int = 0,
    private val maxLength: Int = Int.MAX_VALUE
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val input = value as String
        val len = input.length
        // With min 8 and max 20, lengths 8 and 20 pass and 7 fails; if min exceeds max, nothing
        // passes.
        return len in minLength..maxLength
    }
}
