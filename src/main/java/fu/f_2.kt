/*
 * Pair predicate that is true only when arg1 equals a and arg2 equals b.
 */
package fu

open class f_2(val a: xt.b, val b: xt.b) : Function2<xt.m_2?, xt.m_2?, Boolean> {
    override fun invoke(arg1: xt.m_2?, arg2: xt.m_2?) =
        arg1 == a && arg2 == b
}
