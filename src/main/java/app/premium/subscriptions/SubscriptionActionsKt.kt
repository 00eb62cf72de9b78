/*
 * Emits UI through an explicit Composer: a full-size box holding a centered column that shows a
 * titled list of available offers, then a titled list of subscribed offers, both split by status
 * from one items list. The whole body can be skipped when the change flags show items and
 * onActionClick unchanged and the composer is skipping. Otherwise defaults are resolved, and one
 * remembered FocusRequester is passed to both lists and to a remembered effect. Nodes must open
 * box then column and close in reverse order. At the end the restart scope receives gc.b built
 * from the same arguments with the resolved modifier and style.
 */
package app.premium.subscriptions

import androidx.compose.ui.Alignment
import com.obnomex.tornado.molecule.settings.AvailableOffers
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import com.obnomex.tornado.molecule.settings.SubscriptionedOffers
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
/**
 * Lays out the available offers and the subscribed offers as two titled sections,
 * separated by a spacer when both sections are shown.
 */
fun SubscriptionActions(
    items: kotlinx.collections.immutable.ImmutableList<SettingsSubscriptionsModel>,
    onActionClick: (SettingsSubscriptionsModel.Action) -> Unit,
    modifier: Modifier,
    subscriptionCardStyle: Tk.g_2,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    // The key opens a restart group that must be closed by endRestartGroup at the end on both the
    // skipping and the composing path.
    composerImpl.startRestartGroup(1751572323)
    // The applier is read once here and checked for null before each of the two nodes is opened.
    val applier = composerImpl.applier
    // Each parameter gets its own bits: items adds 4 if changed and 2 if not, and onActionClick
    // adds 32 or 16. The constant 0x580 is always added, covering the remaining slots.
    val dirty = changed or (if (composerImpl.changedInstance(items)) 4 else 2) or (if (composerImpl.changedInstance(onActionClick)) 32 else 16) or 0x580
    val resolvedModifier: Modifier
    val resolvedStyle: Tk.g_2
    // Masking with 0x493 keeps bits 0, 1, 4, 7 and 10. With both inputs unchanged (2 and 16) and
    // 0x480 taken from 0x580, the result is 0x492 = 1170, so skipping needs that and a clear bit 0
    // in changed.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // On a skip the incoming modifier and style are kept, so the restart scope below still
        // receives values.
        resolvedModifier = modifier
        resolvedStyle = subscriptionCardStyle
    } else {
        composerImpl.startDefaults()
        val emptyModifier = Modifier
        val dirtyWithDefaults: Int
        // Bit 0 of changed together with valid defaults means the caller's modifier and style are
        // reused as they are.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedStyle = subscriptionCardStyle
            // Bits 10 to 12 are cleared on both branches, so only the lower flags, such as the
            // 0x70 slot, go on to the lists.
            dirtyWithDefaults = dirty and 0x1c00.inv()
            resolvedModifier = modifier
        } else {
            (composerImpl.consume(hm.a_2.a) as rn.a_2).b().r as Xm.c_2
            composerImpl.startReplaceGroup(-1352626751)
            val styleFactory = Vm.a_2(25)
            composerImpl.endReplaceGroup()
            // On this branch the passed modifier and style are not used: the modifier becomes the
            // plain Modifier and the style is built from styleFactory.
            resolvedStyle = Xu.c_2.K(styleFactory, composerImpl, 0, 1) as Tk.g_2
            dirtyWithDefaults = dirty and 0x1c00.inv()
            resolvedModifier = emptyModifier
        }
        composerImpl.endDefaults()

        // Focus requester shared by both sections, remembered across recompositions.
        val remembered = composerImpl.rememberedValue()
        // The same marker is compared again when the effect is remembered further down.
        val emptyMarker = Composer.Empty
        // The requester is built only when O() yields the Composer.Empty marker. Otherwise the stored
        // value is cast and reused.
        val focusRequester = (if (remembered === emptyMarker) L.m0_2.a(composerImpl) else remembered) as FocusRequester

        // Items whose status is neither type appear in no section, and an empty list yields an
        // empty column.
        val subscribed = items.filter { it.status is SubscriptionedOffers }
        val available = items.filter { it.status is AvailableOffers }
        // Example: 2 subscribed and 0 available gives false, so the 24 dp gap appears only when
        // both sections have items.
        val showSpacer = subscribed.isNotEmpty() && available.isNotEmpty()

        // Outer box node.
        val boxModifier = resolvedModifier.then(Modifier.fillMaxSize())
        // Box content is aligned top-center, and min constraints are not passed on to children.
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxMaterialized = materializeModifier(composerImpl, boxModifier)
        // The same constructor also builds the column node.
        val constructor = ComposeUiNode.Constructor
        // A null applier throws after invalidApplier(), before any node is opened.
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        // When inserting, a new node is created; when recomposing, the existing node at this
        // position is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on first insertion or when the stored value differs, which
        // avoids redundant updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            app.helpers.M_2.w(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)

        // Inner column node.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(emptyModifier.fillMaxWidth(1.0f), 40f)
        // A vertical column with horizontally centered children; this is the node that all the
        // content below goes into.
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 54)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = materializeModifier(composerImpl, columnModifier)
        if (applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            app.helpers.M_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)

        // Called with an 8 dp height modifier before either section, so it appears even when both
        // lists are empty.
        E.e_2.b(composerImpl, emptyModifier.height(Dp(8f)))
        // Available offers come first, then subscribed ones.
        if (available.isNotEmpty()) {
            composerImpl.startReplaceGroup(1248762125)
            zk.n0_2.d(
                stringResource(2132018502, composerImpl), null, 0L, 0L, 0, 0L, 0, false, 0, null,
                (composerImpl.consume(hm.a_2.a) as rn.a_2).c().e.d.b.d(composerImpl), composerImpl, 0, 0, 8190,
            )
            val listModifier = emptyModifier.fillMaxWidth(1.0f)
            // Only the onActionClick slot (0x70) is forwarded. For example, a changed lambda
            // contributes 32, which is passed through together with the fixed 0xd88.
            fn.f_2.a(available.toImmutableList(), onActionClick, listModifier, focusRequester, resolvedStyle, composerImpl, 0xd88 or (dirtyWithDefaults and 0x70))
        } else {
            // The empty branch still opens a group under its own key, so that endReplaceGroup
            // below always has a matching start.
            composerImpl.startReplaceGroup(1246620707)
        }
        composerImpl.endReplaceGroup()
        // The 24 dp gap separates the sections and is emitted only when both sections exist.
        if (showSpacer) {
            composerImpl.startReplaceGroup(-98245624)
            E.e_2.b(composerImpl, emptyModifier.height(Dp(24f)))
        } else {
            composerImpl.startReplaceGroup(1246620707)
        }
        composerImpl.endReplaceGroup()
        if (subscribed.isNotEmpty()) {
            composerImpl.startReplaceGroup(1249464399)
            zk.n0_2.d(
                stringResource(2132018494, composerImpl), null, 0L, 0L, 0, 0L, 0, false, 0, null,
                (composerImpl.consume(hm.a_2.a) as rn.a_2).c().e.d.b.d(composerImpl), composerImpl, 0, 0, 8190,
            )
            val listModifier = emptyModifier.fillMaxWidth(1.0f)
            // The same focusRequester and onActionClick as the available section, so both lists
            // share one requester.
            fn.f_2.a(subscribed.toImmutableList(), onActionClick, listModifier, focusRequester, resolvedStyle, composerImpl, 0xd88 or (dirtyWithDefaults and 0x70))
        } else {
            composerImpl.startReplaceGroup(1246620707)
        }
        composerImpl.endReplaceGroup()
        // The first endNode closes the column and the second closes the box; swapping them or
        // dropping one would unbalance the node tree.
        composerImpl.endNode()
        composerImpl.endNode()

        // Effect launched once, working on the shared focus requester.
        var effect = composerImpl.rememberedValue()
        // The effect is created only on first composition and captures the focusRequester of that
        // composition, which is itself remembered.
        if (effect === emptyMarker) {
            effect = a_2(focusRequester, null)
            composerImpl.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        T.Q_2.d(composerImpl, effect as Function2<Any?, Any?, Any?>, Unit)
    }
    // A null scope means nothing can trigger a restart, so no update is registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The original changed value is passed, not dirty, together with the resolved modifier and
        // style.
        scope.updateScope(gc.b(items, onActionClick, resolvedModifier, resolvedStyle, changed))
    }
}
