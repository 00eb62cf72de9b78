package typing

/**
 * Produces a one-element list holding a function named "clone" for the containing class. The
 * function is created with D0 and then filled in by F0, with objectType derived from that class
 * and three empty lists.
 */
class CloneFunctionBuilder(storageManager: su.o_2, containingClass: xt.g_2) : mu.i(storageManager, containingClass) {
    companion object {
        private val cloneName: bu.e_2 = bu.e_2.e("clone")
    }

    override fun h(): List<Any> {
        val containingClass = b
        val objectType = ju.f_2.e(containingClass).e()
        val cloneFun = At.c0_2.D0(containingClass, cloneName, xt.c_2.DECLARATION, xt.c0_2.a)
        cloneFun.F0(
            null,
            containingClass.s0(),
            emptyList(),
            emptyList(),
            emptyList(),
            objectType,
            xt.C_2.OPEN,
            xt.r_2.c
        )
        return listOf(cloneFun)
    }
}
