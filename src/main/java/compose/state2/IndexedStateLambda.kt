package compose.state2

import O0.j0_2

// state 0 runs as a composable group, any other state ignores its arguments; both return the style.
class IndexedStateLambda(
    val index: j0_2,
    val state: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (state) {
            0 -> {
                val composer = p1 as T.o_2
                p2 as Int
                composer.Z(-706372335)
                composer.q(false)
                return index
            }
            else -> {
                // The casts still throw ClassCastException on wrong argument types, even though
                // neither value is used here.
                p1 as Int
                p2 as j0_2
                return index
            }
        }
    }
}
