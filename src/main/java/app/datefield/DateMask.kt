/*
 * Describes where the two separators sit in a three-part date pattern and how long each part is.
 * It also has static helpers that edit a string one character at a time and return a new string.
 * The init block finds the first separator, then searches for the second one after it. The part
 * lengths are worked out from those two indexes, so the pattern must hold the separator twice.
 */
package app.datefield

import kotlin.math.max
import kotlin.math.min

class DateMask(val pattern: String, val separator: Char) {

    companion object {

        /**
         * The index must be in 0..length, and the char goes in before the one at index. For
         * example insertChar('/', 2, "0112") gives "01/12".
         */
        fun insertChar(char: Char, index: Int, string: String): String =
            StringBuilder(string.length.inc())
                .also { if (index > 0) it.append(string, 0, index); it.append(char); if (index < string.length) it.append(string, index, string.length) }
                .toString()

        // Removes the character at indexA and reinserts it before the original index indexB
        fun moveChar(indexA: Int, indexB: Int, string: String): String {
            val a = string[indexA]
            val l = min(indexA, indexB)
            val r = max(indexA, indexB)
            // moveChar(0, 2, "abc") gives "bac": 'a' is dropped from index 0 and put back before
            // the old index 2.
            return StringBuilder(string.length)
                .also { b ->
                    b.append(string, 0, l)
                    // When moving left, the char goes in at indexB and the run up to indexA shifts
                    // right by one. Otherwise the run after indexA shifts left to close the gap.
                    if (l == indexB) {
                        b.append(a)
                        b.append(string, l, r)
                    }
                    else {
                        b.append(string, l.inc(), r)
                    }
                    // When moving right, the char goes in after the run that ends before the old
                    // indexB, so it lands at indexB - 1.
                    if (r == indexB) {
                        b.append(a)
                        b.append(string, r, string.length)
                    }
                    else {
                        b.append(string, r.inc(), string.length)
                    }
                }
                .toString()
        }

        /**
         * The length stays the same, and the index must already exist, or setCharAt throws.
         */
        fun replaceChar(char: Char, index: Int, string: String): String =
            StringBuilder(string.length)
                .also { it.append(string); it.setCharAt(index, char) }
                .toString()
    }

    @Suppress("JoinDeclarationAndAssignment")
    val firstSeparatorIndex: Int
    @Suppress("JoinDeclarationAndAssignment")
    val secondSeparatorIndex: Int
    val firstPartLength: Int
    val secondPartLength: Int
    val thirdPartLength: Int
    val doubleSeparator: String

    init {
        // For "dd/MM/yyyy" this gives separators at 2 and 5, secondPartLength 2 and thirdPartLength 4.
        firstSeparatorIndex = pattern.indexOf(separator)
        secondSeparatorIndex = pattern.indexOf(separator, firstSeparatorIndex.inc())
        firstPartLength = firstSeparatorIndex
        secondPartLength = secondSeparatorIndex - firstPartLength - 1
        thirdPartLength = pattern.length - secondSeparatorIndex - 1
        doubleSeparator = "$separator" + "$separator"
    }

}
