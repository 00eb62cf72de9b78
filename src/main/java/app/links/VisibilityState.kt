package app.links

class VisibilityState : VisibilityHolder {

    @JvmField
    val isVisibleState = T.v_2.C(false, T.f0_2.f)

    /**
     * Reads the current value held by isVisibleState, which starts as false.
     */
    override val isVisible: Boolean
        get() = isVisibleState.value

    companion object {
        @JvmField
        val defaultStateHolder = T.v_2.C(app.state5.G_2(0), T.f0_2.f)
    }
}
