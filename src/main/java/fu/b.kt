/*
 * Collects classes from a scope into nestedClasses. Each xt.g_2 returned by Y.x_2.G is added when
 * any element of its e().i() matches klass.a() under j_2.o. With deep set, the search also
 * recurses into every visited class's J() scope. The LinkedHashSet keeps first-seen order and
 * drops repeats.
 */
package fu

import xt.g0_2

public object b : z_2() {

    @JvmStatic
    fun a(
        klass: xt.g_2,
        nestedClasses: LinkedHashSet<xt.g_2>,
        innerScope: mu.p_2,
        deep: Boolean
    ) {
        val availableClasses = Y.x_2.G(innerScope, mu.f_2.n, 2)

        for (availableClass in availableClasses) {
            if (availableClass is xt.g_2) {
                // When V() is true the entry is looked up again by name. A g0_2 result contributes
                // its t0() target, and anything else is skipped.
                val klassInnerClasses = if (availableClass.V()) {
                    val cls = innerScope.e(
                        availableClass.name,
                        Ft.d_2.WHEN_GET_ALL_DESCRIPTORS
                    )
                    when(cls) {
                        is xt.g_2 -> cls
                        is g0_2 -> cls.t0() // no need to collect type alias itself, just target
                        else -> null
                    }
                } else {
                    availableClass
                }

                klassInnerClasses ?: continue

                if (klassInnerClasses.e().i().any { v ->
                        j_2.o(v, klass.a())
                    }) {
                    nestedClasses.add(klassInnerClasses)
                }

                if (deep) {
                    a(klass, nestedClasses, klassInnerClasses.J(), deep)
                }
            }
        }
    }
}
