package app.premium.subscriptions

import com.obnomex.tornado.molecule.settings.AvailableOffers
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import com.obnomex.tornado.molecule.settings.SubscriptionedOffers
import app.functional.o_2
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out the available offers and the subscribed offers as two titled sections,
 * separated by a spacer when both sections are shown.
 */
fun SubscriptionActions(
    items: kotlinx.collections.immutable.ImmutableList<SettingsSubscriptionsModel>,
    onActionClick: (SettingsSubscriptionsModel.Action) -> Unit,
    modifier: o_2,
    subscriptionCardStyle: Tk.g_2,
    composer: T.n_2,
    changed: Int,
) {
    val composerImpl = composer as T.o_2
    composerImpl.b0(1751572323)
    val applier = composerImpl.a
    // Each argument adds one flag pair: 4 or 2 for items and 32 or 16 for onActionClick, depending
    // on h(). 0x580 is always set. With changed = 0 and both h() false, dirty is 0x592.
    val dirty = changed or (if (composerImpl.h(items)) 4 else 2) or (if (composerImpl.h(onActionClick)) 32 else 16) or 0x580
    val resolvedModifier: o_2
    val resolvedStyle: Tk.g_2
    // 0x493 includes the low bit but 1170 is 0x492, so that bit must be clear. In the example
    // above, 0x592 and 0x493 give 0x492, and this branch runs when D() is true.
    if ((dirty and 0x493) == 1170 && composerImpl.D()) {
        composerImpl.T()
        // Here the incoming modifier and style pass through unchanged and no layout is emitted.
        // The restart lambda below still receives them.
        resolvedModifier = modifier
        resolvedStyle = subscriptionCardStyle
    } else {
        composerImpl.V()
        val emptyModifier = g0.l_2.b
        val dirtyWithDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.T()
            resolvedStyle = subscriptionCardStyle
            // Clears bits 0x400, 0x800 and 0x1000. Only the 0x70 bits are forwarded to the lists
            // later.
            dirtyWithDefaults = dirty and 0x1c00.inv()
            resolvedModifier = modifier
        } else {
            (composerImpl.k(hm.a_2.a) as rn.a_2).b().r as Xm.c_2
            composerImpl.Z(-1352626751)
            val styleFactory = Vm.a_2(25)
            composerImpl.q(false)
            resolvedStyle = Xu.c_2.K(styleFactory, composerImpl, 0, 1) as Tk.g_2
            dirtyWithDefaults = dirty and 0x1c00.inv()
            // On this path the caller's modifier is replaced by the empty modifier, not combined
            // with it.
            resolvedModifier = emptyModifier
        }
        composerImpl.r()

        // Focus requester shared by both sections, remembered across recompositions.
        val remembered = composerImpl.O()
        val emptyMarker = T.m_2.a
        // The requester is built only when O() yields the T.m_2.a marker. Otherwise the stored
        // value is cast and reused.
        val focusRequester = (if (remembered === emptyMarker) L.m0_2.a(composerImpl) else remembered) as androidx.compose.ui.focus.f_2

        // Items whose status is neither type appear in no section. An item counted twice in items
        // shows twice.
        val subscribed = items.filter { it.status is SubscriptionedOffers }
        val available = items.filter { it.status is AvailableOffers }
        // The spacer appears only between two non-empty sections.
        val showSpacer = subscribed.isNotEmpty() && available.isNotEmpty()

        // Outer box node.
        val boxModifier = resolvedModifier.h(androidx.compose.foundation.layout.d_2.c)
        val boxMeasurePolicy = E.r_2.e(g0.b.c, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = g0.p_2.c(composerImpl, boxModifier)
        val constructor = F0.j_2.b
        // A null applier throws after T.v_2.x(), before any node is opened.
        if (applier == null) {
            T.v_2.x()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = F0.j_2.e
        T.v_2.K(composerImpl, setMeasurePolicy, boxMeasurePolicy)
        val setLocals = F0.j_2.d
        T.v_2.K(composerImpl, setLocals, boxLocals)
        val setKeyHash = F0.j_2.f
        if (composerImpl.O || composerImpl.O() != boxKeyHash) {
            app.helpers.M_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = F0.j_2.c
        T.v_2.K(composerImpl, setModifier, boxMaterialized)

        // Inner column node.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f), 40f)
        val columnMeasurePolicy = E.y_2.a(E.k_2.c, g0.b.o, composerImpl, 54)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = g0.p_2.c(composerImpl, columnModifier)
        if (applier == null) {
            T.v_2.x()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        T.v_2.K(composerImpl, setMeasurePolicy, columnMeasurePolicy)
        T.v_2.K(composerImpl, setLocals, columnLocals)
        if (composerImpl.O || composerImpl.O() != columnKeyHash) {
            app.helpers.M_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        T.v_2.K(composerImpl, setModifier, columnMaterialized)

        // The 8f gap is always emitted, even when both sections are empty.
        E.e_2.b(composerImpl, androidx.compose.foundation.layout.d_2.c(emptyModifier, 8f))
        // Available offers are placed above subscribed offers.
        if (available.isNotEmpty()) {
            composerImpl.Z(1248762125)
            zk.n0_2.d(
                Vn.c_2.W(2132018502, composerImpl), null, 0L, 0L, 0, 0L, 0, false, 0, null,
                (composerImpl.k(hm.a_2.a) as rn.a_2).c().e.d.b.d(composerImpl), composerImpl, 0, 0, 8190,
            )
            val listModifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f)
            // Both lists share one focusRequester and style. Of dirtyWithDefaults, only the 0x70
            // bits (the onActionClick flag) are passed on.
            fn.f_2.a(available.toImmutableList(), onActionClick, listModifier, focusRequester, resolvedStyle, composerImpl, 0xd88 or (dirtyWithDefaults and 0x70))
        } else {
            // The empty branch still opens a group so that every Z() is matched by the q(false)
            // that follows.
            composerImpl.Z(1246620707)
        }
        composerImpl.q(false)
        if (showSpacer) {
            composerImpl.Z(-98245624)
            E.e_2.b(composerImpl, androidx.compose.foundation.layout.d_2.c(emptyModifier, 24f))
        } else {
            composerImpl.Z(1246620707)
        }
        composerImpl.q(false)
        if (subscribed.isNotEmpty()) {
            composerImpl.Z(1249464399)
            zk.n0_2.d(
                Vn.c_2.W(2132018494, composerImpl), null, 0L, 0L, 0, 0L, 0, false, 0, null,
                (composerImpl.k(hm.a_2.a) as rn.a_2).c().e.d.b.d(composerImpl), composerImpl, 0, 0, 8190,
            )
            val listModifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f)
            fn.f_2.a(subscribed.toImmutableList(), onActionClick, listModifier, focusRequester, resolvedStyle, composerImpl, 0xd88 or (dirtyWithDefaults and 0x70))
        } else {
            composerImpl.Z(1246620707)
        }
        composerImpl.q(false)
        // These two close the column and box nodes opened by d0() above, innermost first.
        composerImpl.q(true)
        composerImpl.q(true)

        // Effect launched once, working on the shared focus requester.
        var effect = composerImpl.O()
        if (effect === emptyMarker) {
            // The effect is created and stored only once. Later passes reuse it with the same
            // focusRequester.
            effect = a_2(focusRequester, null)
            composerImpl.j0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        T.Q_2.d(composerImpl, effect as Function2<Any?, Any?, Any?>, Unit)
    }
    // This is set on both branches and receives the resolved modifier and style, not the arguments
    // as passed.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = gc.b(items, onActionClick, resolvedModifier, resolvedStyle, changed)
    }
}
