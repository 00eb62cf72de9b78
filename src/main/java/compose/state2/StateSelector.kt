package compose.state2

import O0.j0_2

// Picks a text style by level; levels 0 and 4 share the first one.
class StateSelector(
    val defaultValue: j0_2,
    val pressedValue: j0_2,
    val focusedValue: j0_2,
    val disabledValue: j0_2,
    val errorValue: j0_2,
    val fallbackValue: j0_2
) : Function2<Int, j0_2, j0_2> {
    /**
     * p2 is never read. Levels outside 0..5, including negatives, get the last style.
     */
    override fun invoke(p1: Int, p2: j0_2): j0_2 = when (p1) {
        0 -> defaultValue
        1 -> pressedValue
        2 -> focusedValue
        3 -> disabledValue
        4 -> defaultValue
        5 -> errorValue
        else -> fallbackValue
    }
}
