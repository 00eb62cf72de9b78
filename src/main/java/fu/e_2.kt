/*
 * Compares two t0_2 values. Equal ones match at once; otherwise both h() results must be h0_2, and
 * g_2.a.d decides using flag a and f_2(b, c).
 */
package fu

import types.t0_2
import xt.h0_2

open class e_2(
    val a: Boolean,
    val b: xt.b,
    val c: xt.b,
) : uu.d_2 {

    override fun a(c1: t0_2, c2: t0_2): Boolean {
        if (c1 == c2) {
            return true
        }
        val first = c1.h()
        val second = c2.h()
        return first is h0_2 && second is h0_2 && g_2.a.d(
            first,
            second,
            a,
            f_2(b, c)
        )
    }
}
