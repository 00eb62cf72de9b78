/*
 * Two shared no-argument functions, chosen by index: index 0 returns false, and every other index,
 * used by RETURN_UNIT, returns Unit.
 */
package focus

class FocusFalseOrUnitAction private constructor(private val index: Int) : () -> Any? {
    
    companion object {
        val RETURN_FALSE = FocusFalseOrUnitAction(0)
        val RETURN_UNIT = FocusFalseOrUnitAction(1)
    }
    
    override fun invoke(): Any? {
        return when (index) {
            0 -> { // RETURN_FALSE
                false
            }
            else -> { // RETURN_UNIT
                Unit
            }
        }
    }
}
