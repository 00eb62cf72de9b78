package app.deeplink.ui

import E.B_2
import E.r_2
import E.w0_2
import F0.j_2
import T.n_2
import T.o_2
import T.v_2
import app.functional.l_2
import app.functional.p_2
import layout.LayoutHelpers
import nodes.NodeHelpers

// Places two contents: in two boxes of a column (0, 1), in two weighted boxes of a row (2), or directly (3, else)
class TornadoBodyLambda(
  @JvmField val firstContent : Function2<n_2, Int, Any?>,
  @JvmField val secondContent : Function2<n_2, Int, Any?>,
  @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // Every kind places its boxes on this same base modifier.
    val modifierBase = l_2.b
    when(kind){
      // Kinds 0 and 1 run identical steps.
      0-> {
         receiver as B_2
         val composer = composerArg as n_2
         val changed = changedArg as Int
         // Same test as elsewhere: bit 0x10 set, bit 0x01 clear, and impl.D() true. Only then does
         // it return Unit without placing anything.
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
         val modifier = p_2.c(composer, modifierBase)
         val factory = j_2.b
         val applier = impl.a
         // A null applier makes v_2.x() run and always ends in a NullPointerException.
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         // Which call runs depends only on impl.O.
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         val policySetter = j_2.e
         v_2.K(composer, policySetter, policy)
         val localsSetter = j_2.d
         v_2.K(composer, localsSetter, locals)
         val hashSetter = j_2.f
         // The hash setter runs when impl.O is true or the stored value differs from the hash.
         if (impl.O || impl.O() != hash) {
           NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
         }
         val modifierSetter = j_2.c
         v_2.K(composer, modifierSetter, modifier)
         // The first node is closed with q(true) before the second is opened.
         firstContent.invoke(composer, 0)
         impl.q(true)
         // Policy, hash, locals and modifier are re-read for the second node, after the first has
         // been emitted.
         val secondPolicy = r_2.e(topStart, false)
         val secondHash = v_2.v(composer)
         val secondLocals = impl.m()
         val secondModifier = p_2.c(composer, modifierBase)
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         v_2.K(composer, policySetter, secondPolicy)
         v_2.K(composer, localsSetter, secondLocals)
         if (impl.O || impl.O() != secondHash) {
           NodeHelpers.updateCompositeKeyHash(secondHash, impl, secondHash, hashSetter)
         }
         v_2.K(composer, modifierSetter, secondModifier)
         secondContent.invoke(composer, 0)
         impl.q(true)
         return Unit
      }
      1->{
         receiver as B_2
         val composer = composerArg as n_2
         val changed = changedArg as Int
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
         val modifier = p_2.c(composer, modifierBase)
         val factory = j_2.b
         val applier = impl.a
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         val policySetter = j_2.e
         v_2.K(composer, policySetter, policy)
         val localsSetter = j_2.d
         v_2.K(composer, localsSetter, locals)
         val hashSetter = j_2.f
         if (impl.O || impl.O() != hash) {
           NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
         }
         val modifierSetter = j_2.c
         v_2.K(composer, modifierSetter, modifier)
         firstContent.invoke(composer, 0)
         impl.q(true)
         val secondPolicy = r_2.e(topStart, false)
         val secondHash = v_2.v(composer)
         val secondLocals = impl.m()
         val secondModifier = p_2.c(composer, modifierBase)
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         v_2.K(composer, policySetter, secondPolicy)
         v_2.K(composer, localsSetter, secondLocals)
         if (impl.O || impl.O() != secondHash) {
           NodeHelpers.updateCompositeKeyHash(secondHash, impl, secondHash, hashSetter)
         }
         v_2.K(composer, modifierSetter, secondModifier)
         secondContent.invoke(composer, 0)
         impl.q(true)
         return Unit
      }
      2->{
         val scope = receiver as w0_2
         val composer = composerArg as n_2
         val changed = changedArg as Int
         // With bits 6 clear, this ORs in 4 if f(scope) is true, else 2. For example, changed=0
         // gives 2 or 4, and neither equals 18 after masking 0x13.
         val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).f(scope)) 4 else 2) else changed
         if ((dirty and 0x13) == 18) {
           val impl = composer as o_2
           if (impl.D()) {
             impl.T()
             return Unit
           }
         }
         // Both boxes get weight 1.0f, so they take equal shares. Their policies differ: g0.b.g
         // for this box, g0.b.e for the end box.
         val startModifier = LayoutHelpers.weighted(scope, modifierBase, 1.0f)
         val startPolicy = r_2.e(g0.b.g, false)
         val startHash = v_2.v(composer)
         val impl = composer as o_2
         val startLocals = impl.m()
         val startMaterialized = p_2.c(composer, startModifier)
         val factory = j_2.b
         val applier = impl.a
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         val policySetter = j_2.e
         v_2.K(composer, policySetter, startPolicy)
         val localsSetter = j_2.d
         v_2.K(composer, localsSetter, startLocals)
         val hashSetter = j_2.f
         if (impl.O || impl.O() != startHash) {
           NodeHelpers.updateCompositeKeyHash(startHash, impl, startHash, hashSetter)
         }
         val modifierSetter = j_2.c
         v_2.K(composer, modifierSetter, startMaterialized)
         firstContent.invoke(composer, 0)
         impl.q(true)
         val endModifier = LayoutHelpers.weighted(scope, modifierBase, 1.0f)
         val endPolicy = r_2.e(g0.b.e, false)
         val endHash = v_2.v(composer)
         val endLocals = impl.m()
         val endMaterialized = p_2.c(composer, endModifier)
         if (applier == null) {
           v_2.x()
           throw NullPointerException()
         }
         impl.d0()
         if (impl.O) { impl.l(factory) } else { impl.m0() }
         v_2.K(composer, policySetter, endPolicy)
         v_2.K(composer, localsSetter, endLocals)
         if (impl.O || impl.O() != endHash) {
           NodeHelpers.updateCompositeKeyHash(endHash, impl, endHash, hashSetter)
         }
         v_2.K(composer, modifierSetter, endMaterialized)
         secondContent.invoke(composer, 0)
         impl.q(true)
         return Unit
      }
      // No node is created here. The contents run directly in order, and the receiver must be a
      // w0_2.
      3->{
         receiver as w0_2
         val composer = composerArg as n_2
         val changed = changedArg as Int
         if ((changed and 0x11) == 16) {
           val impl = composer as o_2
           if (impl.D()) {
             impl.T()
             return Unit
           }
         }
         firstContent.invoke(composer, 0)
         secondContent.invoke(composer, 0)
         return Unit
      }
      else->{
         // Any kind other than 0 to 3 ends up here, and the receiver must be a B_2.
         receiver as B_2
         val composer = composerArg as n_2
         val changed = changedArg as Int
         if ((changed and 0x11) == 16) {
           val impl = composer as o_2
           if (impl.D()) {
             impl.T()
             return Unit
           }
         }
         firstContent.invoke(composer, 0)
         secondContent.invoke(composer, 0)
         return Unit
      }
    }
  }
}
