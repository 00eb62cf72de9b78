/*
 * Holds ZERO_RANGE, one shared two-element int array of zeros.
 */
package focus

class FocusConstants {
    companion object {
        val ZERO_RANGE = intArrayOf(0, 0)
    }
}
