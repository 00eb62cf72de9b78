package app.compose.screen

/**
 * Content of a Tornado row that shows its three slots one after another.
 */
internal class RowContent(
    @JvmField val second: Function2<T.n_2, Int, Any?>,
    @JvmField val first: Function2<T.n_2, Int, Any?>,
    @JvmField val third: Function2<T.n_2, Int, Any?>,
    @JvmField val kind: Int,
) : Function3<E.w0_2, T.n_2, Int, Unit> {

    /**
     * Both kinds run identical code and never read p1. Kind 0 comes from SectionContent and kind 1
     * from LayoutContent.
     */
    override fun invoke(p1: E.w0_2, p2: T.n_2, p3: Int) {
        when (kind) {
            0 -> {
                // An early return is possible only when bit 0x10 is set and 0x01 is clear, for
                // example 16 but not 17.
                if ((p3 and 0x11) == 16) {
                    val impl = p2 as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return
                    }
                }
                second.invoke(p2, 0)
                first.invoke(p2, 0)
                third.invoke(p2, 0)
            }
            else -> {
                if ((p3 and 0x11) == 16) {
                    val impl = p2 as T.o_2
                    if (impl.D()) {
                        impl.T()
                        return
                    }
                }
                second.invoke(p2, 0)
                first.invoke(p2, 0)
                third.invoke(p2, 0)
            }
        }
    }
}
