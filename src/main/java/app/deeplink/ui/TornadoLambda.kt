package app.deeplink.ui

import E.B_2
import E.r_2
import E.w0_2
import F0.j_2
import T.m_2
import T.n_2
import T.o_2
import T.v_2
import alertview.AlertViewStyle
import androidx.compose.foundation.layout.VerticalAlignElement
import card.HorizontalCardColumnContent
import column.TornadoColumn
import app.contract.HorizontalCardStyle
import app.functional.l_2
import app.functional.p_2
import layout.LayoutHelpers
import nodes.NodeHelpers
import row.TornadoRow
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import styleable.TrailingRowStyle
import trailingrow.TrailingRowColumnContent

// kind tells which of the three layouts invoke builds
class TornadoLambda : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Set only by the constructors: 0 takes AlertViewStyle, 1 HorizontalCardStyle, 2
   * TrailingRowStyle. invoke casts state to match, so a wrong pairing throws ClassCastException.
   */
  @JvmField val kind: Int
  @JvmField val state: Any
  @JvmField val firstContent: Function2<n_2, Int, Any?>
  @JvmField val secondContent: Function2<n_2, Int, Any?>
  @JvmField val thirdContent: Function2<n_2, Int, Any?>
  @JvmField val startContent: b0.b
  @JvmField val endContent: b0.b
  @JvmField val bottomContent: b0.b

  constructor(
    state: AlertViewStyle,
    firstContent: Function2<n_2, Int, Any?>,
    secondContent: Function2<n_2, Int, Any?>,
    thirdContent: Function2<n_2, Int, Any?>,
    startContent: b0.b,
    endContent: b0.b,
    bottomContent: b0.b
  ) {
    kind = 0
    this.state = state
    this.firstContent = firstContent
    this.secondContent = secondContent
    this.thirdContent = thirdContent
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
  }

  /**
   * The cached slots read back from impl.O() are cast unchecked to Function2.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
     when(kind){
         0-> {
             val style = state as AlertViewStyle
             receiver as B_2
             val composer = composerArg as n_2
             val changed = changedArg as Int
             // Only bit 0x10 set and bit 0x01 clear qualifies (0x10 does, 0x11 and 0x00 do not).
             // Even then, it returns early only when impl.D() is true.
             if ((changed and 0x11) == 16) {
                 val impl = composer as o_2
                 if (impl.D()) {
                     impl.T()
                     return Unit
                 }
             }
             val topStart = g0.b.b
             val policy = r_2.e(topStart, false)
             val hash = v_2.v(composer)
             val impl = composer as o_2
             val locals = impl.m()
             val modifier = p_2.c(composer, l_2.b)
             val factory = j_2.b
             val applier = impl.a
             // When applier is null, v_2.x() runs and then a NullPointerException is always
             // thrown, so no node work follows.
             if (applier == null) {
                 v_2.x()
                 throw NullPointerException()
             }
             // In this branch, each d0() is followed by its content and then q(true). Keep each
             // pair together when moving steps.
             impl.d0()
             // Which call runs depends only on impl.O.
             if (impl.O) { impl.l(factory) } else { impl.m0() }
             val policySetter = j_2.e
             v_2.K(composer, policySetter, policy)
             val localsSetter = j_2.d
             v_2.K(composer, localsSetter, locals)
             val hashSetter = j_2.f
             // The hash setter runs when impl.O is true or the stored value differs from hash.
             if (impl.O || impl.O() != hash) {
                 NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
             }
             val modifierSetter = j_2.c
             v_2.K(composer, modifierSetter, modifier)
             // thirdContent runs inside the first node, before it is closed with q(true).
             thirdContent.invoke(composer, 0)
             impl.q(true)
             val mainContainerStyle = style.mainContainerStyle
             val itemsContainerStyle = style.itemsContainerStyle
             TornadoColumn(mainContainerStyle, null, b0.c_2.d(353727563, TornadoPairLambda(startContent, endContent, 0), composer), composer, 384, 2)
             // Boolean `or` does not short-circuit, so impl.f runs for both style and firstContent
             // on every call.
             val firstChanged = impl.f(style) or impl.f(firstContent)
             var cachedFirst = impl.O()
             val empty = m_2.a
             // The slot is rebuilt when an input changed or the stored value is m_2.a. It is then
             // stored with j0 and reused otherwise.
             if (firstChanged || cachedFirst === empty) {
                 val slot = TornadoSlotLambda(0, firstContent)
                 cachedFirst = v_2.z(b0.b(1465610634, true, slot))
                 impl.j0(cachedFirst)
             }
             val first = cachedFirst as Function2<n_2, Int, Any?>
             val secondChanged = impl.f(style) or impl.f(secondContent)
             var cachedSecond = impl.O()
             if (secondChanged || cachedSecond === empty) {
                 val slot = TornadoSlotLambda(1, secondContent)
                 cachedSecond = v_2.z(b0.b(879468043, true, slot))
                 impl.j0(cachedSecond)
             }
             val second = cachedSecond as Function2<n_2, Int, Any?>
             // If the style is neither a column nor a row style, only Z and q(false) run, and
             // first and second are never placed.
             if (itemsContainerStyle is ColumnContainerStyle) {
                 // Each branch passes its own key to Z, and each is closed by q(false).
                 impl.Z(-76404672)
                 TornadoColumn(itemsContainerStyle, null, b0.c_2.d(652429030, TornadoBodyLambda(first, second, 1), composer), composer, 384, 2)
                 impl.q(false)
             } else {
                 if (itemsContainerStyle is RowContainerStyle) {
                     impl.Z(-76156207)
                     TornadoRow(itemsContainerStyle, null, b0.c_2.d(-2070592963, TornadoBodyLambda(first, second, 2), composer), composer, 384, 2)
                 } else {
                     impl.Z(-78971131)
                 }
                 impl.q(false)
             }
             // Policy, hash, locals and modifier are read again for the bottom node, after the
             // items have been emitted.
             val bottomPolicy = r_2.e(topStart, false)
             val bottomHash = v_2.v(composer)
             val bottomLocals = impl.m()
             val bottomModifier = p_2.c(composer, l_2.b)
             if (applier == null) {
                 v_2.x()
                 throw NullPointerException()
             }
             impl.d0()
             if (impl.O) { impl.l(factory) } else { impl.m0() }
             v_2.K(composer, policySetter, bottomPolicy)
             v_2.K(composer, localsSetter, bottomLocals)
             if (impl.O || impl.O() != bottomHash) {
                 NodeHelpers.updateCompositeKeyHash(bottomHash, impl, bottomHash, hashSetter)
             }
             v_2.K(composer, modifierSetter, bottomModifier)
             bottomContent.invoke(composer, 0)
             impl.q(true)
             return Unit
         }
         1-> {
             val style = state as HorizontalCardStyle
             // Constructor 1 stores a b0.b here, so this cast holds for kind 1.
             val trailing = thirdContent as b0.b
             val scope = receiver as w0_2
             val composer = composerArg as n_2
             val changed = changedArg as Int
             // This applies only when bits 6 are clear. It ORs in 4 if impl.f(scope) is true, else
             // 2. For example, changed=0x10 gives 0x12 or 0x14.
             val dirty = if ((changed and 6) == 0) changed or (if (!(composer as o_2).f(scope)) 2 else 4) else changed
             // 0x12 (18) qualifies and 0x14 does not: bits 0x10 and 0x02 must be set and bit 0x01
             // clear.
             if ((dirty and 0x13) == 18) {
                 val impl = composer as o_2
                 if (impl.D()) {
                     impl.T()
                     return Unit
                 }
             }
             // Weight 1.0f on the scope. firstContent then follows the column.
             TornadoColumn(style.columnStyle, LayoutHelpers.weighted(scope, l_2.b, 1.0f),
                 b0.c_2.d(753947307, HorizontalCardColumnContent(style, secondContent, startContent, endContent, bottomContent, trailing), composer), composer, 384, 0)
             firstContent.invoke(composer, 0)
             return Unit
         }
         else-> {
             val style = state as TrailingRowStyle
             // Constructor 2 stores a b0.b here, so this cast holds for kind 2.
             val trailing = thirdContent as b0.b
             val scope = receiver as w0_2
             val composer = composerArg as n_2
             val changed = changedArg as Int
             val dirty = if ((changed and 6) == 0) changed or (if (!(composer as o_2).f(scope)) 2 else 4) else changed
             if ((dirty and 0x13) == 18) {
                 val impl = composer as o_2
                 if (impl.D()) {
                     impl.T()
                     return Unit
                 }
             }
             TornadoColumn(style.columnStyle, LayoutHelpers.weighted(scope, l_2.b, 1.0f),
                 b0.c_2.d(-1193962687, TrailingRowColumnContent(startContent, endContent, bottomContent, trailing, firstContent), composer), composer, 384, 0)
             val centerVertically = g0.b.l
             val element = VerticalAlignElement(centerVertically)
             val policy = r_2.e(g0.b.b, false)
             val hash = v_2.v(composer)
             val impl = composer as o_2
             val locals = impl.m()
             val modifier = p_2.c(composer, element)
             val factory = j_2.b
             // impl.a is tested directly here. The same null rule applies: v_2.x() runs, then the
             // exception is thrown.
             if (impl.a == null) {
                 v_2.x()
                 throw NullPointerException()
             }
             impl.d0()
             if (impl.O) { impl.l(factory) } else { impl.m0() }
             v_2.K(composer, j_2.e, policy)
             v_2.K(composer, j_2.d, locals)
             val hashSetter = j_2.f
             if (impl.O || impl.O() != hash) {
                 NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
             }
             v_2.K(composer, j_2.c, modifier)
             // secondContent runs inside the node opened by d0() above and closed by q(true).
             secondContent.invoke(composer, 0)
             impl.q(true)
             return Unit
         }
     }
  }

  /**
   * Parameter order differs from kind 0: thirdContent comes last and is typed b0.b.
   */
  constructor(
    state: HorizontalCardStyle,
    firstContent: Function2<n_2, Int, Any?>,
    secondContent: Function2<n_2, Int, Any?>,
    startContent: b0.b,
    endContent: b0.b,
    bottomContent: b0.b,
    thirdContent: b0.b
  ) {
    kind = 1
    this.state = state
    this.firstContent = firstContent
    this.secondContent = secondContent
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
    this.thirdContent = thirdContent
  }

  /**
   * Positional calls must follow this order: the style, four b0.b values, then the two functions.
   */
  constructor(
    state: TrailingRowStyle,
    startContent: b0.b,
    endContent: b0.b,
    bottomContent: b0.b,
    thirdContent: b0.b,
    firstContent: Function2<n_2, Int, Any?>,
    secondContent: Function2<n_2, Int, Any?>
  ) {
    kind = 2
    this.state = state
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
    this.thirdContent = thirdContent
    this.firstContent = firstContent
    this.secondContent = secondContent
  }
}
