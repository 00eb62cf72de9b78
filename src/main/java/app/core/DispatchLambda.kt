/*
 * A single function object that multiplexes many small callbacks: the constructor fixes a case
 * number and two captured objects, and each invoke branches on that number, casts receiver and
 * capture to the types that case expects, and uses the argument p1 only where the case needs it.
 * Depending on the case, the result is Unit, a Boolean telling the caller whether the event was
 * consumed, or an object built from the captured values, so callers must know which case they
 * built. Several cases guard shared state with synchronized blocks on a lock read from the
 * receiver. Every case number outside 0 to 28 falls through to the last branch, which treats p1 as
 * a completion cause.
 */
package app.core

import B.R1_2
import M3.a2_2
import M3.k2_2
import android.content.ClipDescription
import android.content.Context
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.MediatorLiveData
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier

/**
 * caseId picks the branch for the whole life of the object; receiver and capture are cast without
 * checks inside each branch, so a caseId paired with objects of the wrong types throws
 * ClassCastException only when invoke runs, not at construction.
 */
class DispatchLambda(
    val caseId: Int,
    val receiver: Any?,
    val capture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * result starts true and each branch that declines clears it; index is only the loop counter
     * of case 5.
     */
    override fun invoke(p1: Any?): Any? {
        var result = true
        var index = 0
        when (caseId) {
            0 -> {
                val state = receiver as R1_2
                // The pending amount is read and zeroed before the callback runs, so each
                // accumulated amount is handed on once: if e holds 3.5, the callback gets 3.5 and
                // e is left at 0.0, and a nested invoke during the callback would pass 0.0.
                val delta = state.e
                state.e = 0.0f
                (capture as Function1<Float, Any?>).invoke(delta)
                return Unit
            }
            1 -> {
                val holder = receiver as G.j0_2
                val items = holder.c
                val item = capture
                // The item leaves c before the result object is built, so that object is created
                // with the item already absent from the collection.
                items.remove(item)
                return G.k0_2(holder, item)
            }
            2 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = capture as G0.S_2
                // Registration goes through the application context, not the given one, while the
                // returned object keeps the original context together with the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return G0.Q_2(context, callbacks)
            }
            3 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = capture as G0.U_2
                // Same steps as case 2, with a different callbacks type and a different result
                // type.
                applicationContext.registerComponentCallbacks(callbacks)
                return G0.T_2(context, callbacks)
            }
            4 -> {
                return G0.N0_2(receiver as G0.a1_2, A4.e_2(capture as G0.Z_2, 12))
            }
            5 -> {
                val session = receiver as G0.N0_2
                // All work on the session runs while holding session.c: the flag e is set, every
                // live connection is handled, and d.h() is called, so code that also locks c never
                // sees the flag set with connections still unhandled.
                synchronized(session.c) {
                    session.e = true
                    val connections = session.d
                    // The do-while body runs only when count is above zero and visits indices 0 to
                    // count-1 of the backing array a; for count 3 it visits elements 0, 1 and 2.
                    val count = connections.c
                    if (count > 0) {
                        val elements = connections.a
                        do {
                            // Entries are weak references, so an entry whose referent has been
                            // collected yields null and is skipped.
                            val connection = (elements[index] as WeakReference<*>).get() as U0.z_2?
                            if (connection != null) {
                                val inputConnection = connection.b
                                if (inputConnection != null) {
                                    // b is cleared right after being passed to a, so a later pass
                                    // over the same connection does not hand the same value over
                                    // again.
                                    connection.a(inputConnection)
                                    connection.b = null
                                }
                            }
                        } while (++index < count)
                    }
                    // h() runs after the loop and still inside the lock, so the list is only
                    // processed once every entry has been visited.
                    session.d.h()
                }
                (capture as G0.Z_2).b.a.b()
                // The capture's b.a.b() call happens after the lock is released.
                return Unit
            }
            6 -> {
                val callbackHolder = receiver as G0.d0_2
                val frameCallback = capture as G0.f0_2
                // Removal happens while holding d, so it does not interleave with other code that
                // synchronizes on d around f.
                synchronized(callbackHolder.d) {
                    callbackHolder.f.remove(frameCallback)
                }
                return Unit
            }
            7 -> {
                (receiver as G0.g0_2).a.removeFrameCallback(capture as G0.f0_2)
                return Unit
            }
            8 -> {
                // p1 is the options builder being filled; J3.b.o fills a fresh J3.c_2, whose a and
                // b become options f and g, while h and i are set to -1.
                val optionsBuilder = p1 as J3.I_2
                val controller = capture as J3.l_2
                val animBuilder = J3.b.o
                val animations = J3.c_2()
                animBuilder.invoke(animations)
                val options = optionsBuilder.a
                options.f = animations.a
                options.g = animations.b
                options.h = -1
                options.i = -1
                val destination = receiver as J3.z_2
                // Only destinations of type J3.C_2 get the extra pop-up-to step; any other
                // destination returns right after the animation values are set.
                if (destination is J3.C_2) {
                    // The loop walks the sequence from Fu.u_2.d and stops as soon as an element
                    // equals the b of the controller's current f(); only when the sequence runs
                    // out without such a match does the pop-up-to block run.
                    val iterator = Fu.u_2.d(J3.y_2.l, destination).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            // J3.l_2.D is a static flag; when it is false an exhausted sequence
                            // leaves builder fields c and d unchanged.
                            if (J3.l_2.D) {
                                val graph = controller.h()
                                val node = graph.z(graph.l, true)
                                // The id stored in optionsBuilder.c is h of the element Fu.y_2.m
                                // picks from the sequence starting at the graph node found by
                                // z(graph.l, true); d then takes a from a J3.S_2 filled by J3.b.p.
                                val destinationId = (Fu.y_2.m(Fu.u_2.d(J3.B_2.l, node)) as J3.z_2).h
                                val popUpToBuilder = J3.b.p
                                optionsBuilder.c = destinationId
                                val popUpTo = J3.S_2()
                                popUpToBuilder.invoke(popUpTo)
                                optionsBuilder.d = popUpTo.a
                            }
                            break
                        }
                        val parent = iterator.next() as J3.z_2
                        // When f() returns null the condition becomes parent != null, which holds
                        // for every element, so the walk continues to the end.
                        val current = controller.f()
                    } while (parent != current?.b)
                }
                return Unit
            }
            9 -> {
                val keyEvent = (p1 as x0.c_2).a
                // Only key code 4 is handled, and only while a() reports Selection; every other
                // key or state returns false so the event can be handled elsewhere.
                if ((receiver as L.w0_2).a() == L.h0_2.Selection && keyEvent.keyCode == 4) {
                    val type = x0.f_2.G(keyEvent)
                    // Only an event whose type equals x0.e_2.b calls e(null) on the capture and
                    // keeps result true; any other type of the same key returns false.
                    if (type == x0.e_2.b) {
                        (capture as R.X_2).e(null)
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
            10 -> {
                val keyEvent = (p1 as x0.c_2).a
                val focusOwner = receiver as l0.i
                val device = keyEvent.device
                // Handling needs a device that is present, not virtual and whose sources include
                // 513; an event with no device returns false at once.
                if (device != null && device.supportsSource(513) && !device.isVirtual) {
                    val type = x0.f_2.G(keyEvent)
                    // Events must also have type x0.e_2.c and a source other than 257; an event
                    // from source 257 returns false even on a matching device.
                    if (type == x0.e_2.c && keyEvent.source != 257) {
                        // Codes 19 to 22 each ask FocusOwnerImpl.d to move focus in a different
                        // l0.c_2 direction, and its Boolean answer becomes the result.
                        if (L.r0_2.a(19, keyEvent)) {
                            result = (focusOwner as FocusOwnerImpl).d(l0.c_2.g)
                        } else if (L.r0_2.a(20, keyEvent)) {
                            result = (focusOwner as FocusOwnerImpl).d(l0.c_2.h)
                        } else if (L.r0_2.a(21, keyEvent)) {
                            result = (focusOwner as FocusOwnerImpl).d(l0.c_2.e)
                        } else if (L.r0_2.a(22, keyEvent)) {
                            result = (focusOwner as FocusOwnerImpl).d(l0.c_2.f)
                        } else if (L.r0_2.a(23, keyEvent)) {
                            // For code 23 result stays true even when c is null, so the event
                            // counts as consumed whether or not b() ran.
                            val keyboardController = (capture as L.w0_2).c
                            if (keyboardController != null) {
                                (keyboardController as G0.C0).b()
                            }
                        } else {
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
            11 -> {
                // p1 is the accessor: its deque c holds queued (load type, state) requests, its
                // array a holds a value per load type and b_4 another entry per load type, both
                // indexed by ordinal.
                val accessor = p1 as M3.a_2
                val loadType = receiver as M3.x0_2
                val pagingState = capture as a2_2
                val refresh = M3.x0_2.REFRESH
                val pendingRequests = accessor.c
                val iterator = pendingRequests.iterator()
                var candidate: Any?
                do {
                    if (!iterator.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = iterator.next()
                } while ((candidate as M3.a_2.a_3).a != loadType)
                val existing = candidate as M3.a_2.a_3?
                if (existing != null) {
                    existing.b = pagingState
                    result = false
                } else {
                    val blockState = accessor.a[loadType.ordinal]
                    // For a non-refresh type whose entry in a is 3, the request is queued but
                    // false is returned.
                    if (blockState == 3 && loadType != refresh) {
                        pendingRequests.addLast(M3.a_2.a_3(loadType, pagingState))
                        result = false
                    } else if (blockState == 1 || loadType == refresh) {
                        if (loadType == refresh) {
                            accessor.e(refresh, null)
                        }
                        // The request is queued and true returned only when b_4 holds nothing for
                        // this type; otherwise the call reports false without queuing.
                        if (accessor.b_4[loadType.ordinal] == null) {
                            pendingRequests.addLast(M3.a_2.a_3(loadType, pagingState))
                        } else {
                            result = false
                        }
                    } else {
                        result = false
                    }
                }
                return result
            }
            12 -> {
                val accessor = p1 as M3.a_2
                // d is cleared before b is called, so a refresh is requested once per time the
                // flag is set, even if this case runs again.
                if (accessor.d) {
                    accessor.d = false
                    val mediator = receiver as k2_2
                    mediator.b(mediator.c, M3.x0_2.REFRESH, capture as a2_2)
                }
                return Unit
            }
            13 -> {
                val position = (p1 as Number).toInt()
                val key = receiver as Aa.d_2
                // When get returns null for the position, the fixed N3.i.a is returned and key is
                // never called.
                val item = (capture as N3.c_2).c().get(position)
                return if (item == null) N3.i.a else key.invoke(item)
            }
            14 -> {
                // Only a non-null cause triggers the call; completion without a cause does
                // nothing.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (receiver as Nr.d_2).j.a(Zr.b.e, capture as Yr.c_2)
                }
                return Unit
            }
            15 -> {
                val headers = p1 as bs.p_2
                (receiver as bs.o_2).e(gs.B_2(headers, 0))
                val values = (capture as cs.b).c()
                values.e(gs.B_2(headers, 0))
                return Unit
            }
            16 -> {
                val change = p1 as z0.w_2
                val observer = receiver as J1.m_2
                val position = change.c
                val adjustment = capture as O0.a0_2
                // observer.a selects how b_4 is read: for 12 it is called as a function; for any
                // other value it is treated as R.X_2.
                when (observer.a) {
                    12 -> {
                        // In the 12 branch result turns false whenever the layout is non-null,
                        // whatever g() returns, so change.a() runs only when the provider gives
                        // null.
                        val layout = (observer.b_4 as Q.g_2).invoke() as D0.B_2?
                        if (layout != null) {
                            if (!layout.g()) {
                                result = false
                            } else {
                                val local = R.P_2.a
                                result = false
                            }
                        }
                    }
                    else -> {
                        val manager = observer.b_4 as R.X_2
                        // The other branch needs h() true, non-empty text, a non-null d and a
                        // non-null d(); only then is observer.i called with the change position
                        // and result kept true.
                        if (manager.h() && manager.j().a.a.length != 0) {
                            val textState = manager.d
                            if (textState != null && textState.d() != null) {
                                observer.i(manager.j(), position, false, adjustment)
                            } else {
                                result = false
                            }
                        } else {
                            result = false
                        }
                    }
                }
                // change.a() is called only while result is still true.
                if (result) {
                    change.a()
                }
                return Unit
            }
            17 -> {
                val menu = p1 as A.n_2
                val manager = receiver as R.X_2
                val editable = manager.k
                // A U0.G_2 in f disables cut and copy, whatever the selection is.
                val isPassword = manager.f is U0.G_2
                // collapsed comes from O0.i0_2.b on the selection value b; cut and copy are
                // enabled only when it is false.
                val collapsed = O0.i0_2.b(manager.j().b)
                val menuState = capture as A.q_2
                val cut = L.J0_2.Cut
                // Cut needs a non-collapsed selection, an editable field and no U0.G_2; copy drops
                // only the editable check.
                val cutEnabled = !collapsed && (editable.value as Boolean) && !isPassword
                A.n_2.b(menu, L.u_2(cut), cutEnabled, R.b0_2(menuState, manager))
                val copy = L.J0_2.Copy
                val copyEnabled = !collapsed && !isPassword
                A.n_2.b(menu, L.u_2(copy), copyEnabled, R.c0_2(menuState, manager))
                val paste = L.J0_2.Paste
                val pasteEnabled: Boolean
                // Paste needs an editable field and a primary clip whose description has a text
                // MIME type; a null clipboard or a null description leaves it disabled.
                if (editable.value as Boolean) {
                    val clipboard = manager.g
                    if (clipboard != null) {
                        val primaryClipDescription: ClipDescription? = (clipboard as G0.e_2).a.primaryClipDescription
                        pasteEnabled = primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        pasteEnabled = false
                    }
                } else {
                    pasteEnabled = false
                }
                A.n_2.b(menu, L.u_2(paste), pasteEnabled, R.d0_2(menuState, manager))
                val selectAll = L.J0_2.SelectAll
                // Select all is disabled when c of the selection equals the text length and
                // otherwise takes result, which is still true here; with text length 10, c 10
                // gives false and c 4 gives true.
                val selectAllEnabled = if (O0.i0_2.c(manager.j().b) == manager.j().a.a.length) false else result
                A.n_2.b(menu, L.u_2(selectAll), selectAllEnabled, R.e0_2(menuState, manager))
                return Unit
            }
            18 -> {
                val cause = p1 as Throwable?
                val completer = receiver as f1.h_2
                // The future is completed one of three ways: a cancellation calls cancel(true),
                // another error goes to k, and a null cause passes the capture's K() value to j.
                if (cause != null) {
                    if (cause is CancellationException) {
                        // d is set before each attempt whether or not it succeeds; a, b and c are
                        // cleared only when the call on future.b returns true.
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.k(cause)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    // On success the value is read from the capture with K() before d is set.
                    val value = (capture as Pu.I_2).K()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.j(value)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                return Unit
            }
            19 -> {
                val owner = receiver as T.b0_2
                val lock = owner.a
                val continuation = capture as Pu.k_2
                // The continuation is removed while holding owner.a, so the removal does not
                // interleave with other code that locks the same object around b.
                synchronized(lock) {
                    owner.b.remove(continuation)
                }
                return Unit
            }
            20 -> {
                val cause = p1 as Throwable?
                val recomposer = receiver as T.E0_2
                val lock = recomposer.b_4
                // runnerCause is the captured failure and cause the argument; for example captured
                // X and a non-cancellation cause Y leave d equal to X with Y among X's suppressed
                // exceptions.
                val runnerCause = capture as Throwable?
                synchronized(lock) {
                    // A cancellation is not recorded as a suppressed cause
                    if (runnerCause != null && cause != null && cause !is CancellationException) {
                        runnerCause.addSuppressed(cause)
                    }
                    // d is assigned even when runnerCause is null, and the ShutDown update on r
                    // runs inside the same lock.
                    recomposer.d = runnerCause
                    recomposer.r.l(null, T.F0_2.ShutDown)
                }
                return Unit
            }
            21 -> {
                (receiver as T.u_2).z(p1)
                // The capture may be null; then only z(p1) on the receiver runs.
                val observer = capture as collections.scatter.M_2?
                observer?.d(p1)
                return Unit
            }
            22 -> {
                // p1 is the callback later given to the async loader; the branch returns a k0_2
                // built directly, a j0_2 wrapping a started loader, or a value from the platform
                // block below.
                val onAsyncCompletion = p1 as Function1<Any?, Any?>
                val resolver = receiver as T0.v_2
                val adapter = resolver.d
                val request = capture as T0.h0_2
                val loader = resolver.a
                val fallback = resolver.f
                val family = request.a
                var resolvedResult: Any? = null
                // Only T0.z_2 families go through font matching; any other family leaves
                // resolvedResult null so the platform block handles it.
                if (family is T0.z_2) {
                    val fonts = family.d
                    val weight = request.b
                    val style = request.c
                    // Fonts matching both the requested weight and style
                    var matching = ArrayList<Any?>(fonts.size)
                    // Fonts whose weight and style both equal the request are kept; if there are
                    // any, the weight rules below are skipped.
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        val candidate = font as T0.b0_2
                        if (candidate.b == weight && candidate.c == style) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        // Otherwise pick the closest weight among fonts of the requested style, or among all fonts
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as T0.b0_2).c == style) {
                                sameStyle.add(font)
                            }
                        }
                        // When no font has the requested style, every font of the family is a
                        // candidate.
                        val candidates: List<Any?> = if (!sameStyle.isEmpty()) sameStyle else fonts
                        // The requested weight is compared with T0.O_2.c and then T0.O_2.d, and
                        // the outcome picks one of three weight rules.
                        val weightVsNormal = weight.a(T0.O_2.c)
                        val weightValue = weight.a
                        // Below c: take the nearest weight at or below the request, else the
                        // nearest above; requesting 350 among 300 and 500 picks 300, and among 500
                        // and 700 picks 500.
                        if (weightVsNormal < 0) {
                            var lower: T0.O_2? = null
                            var higher: T0.O_2? = null
                            for (i in 0 until candidates.size) {
                                val fontWeight = (candidates[i] as T0.b0_2).b
                                val value = fontWeight.a
                                if (value < weightValue) {
                                    if (lower == null || value > lower.a) {
                                        lower = fontWeight
                                    }
                                } else {
                                    // A value neither below nor above the request is an exact
                                    // weight, so both bounds become it and the scan stops early.
                                    if (value <= weightValue) {
                                        lower = fontWeight
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || value < higher.a) {
                                        higher = fontWeight
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = higher
                            }
                            // matching is rebuilt from every candidate with the chosen weight, so
                            // several fonts sharing that weight are all kept, in candidate order.
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as T0.b0_2).b == lower) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val boundWeight = T0.O_2.d
                            // Above d: prefer the nearest weight above the request, else the
                            // nearest below; requesting 650 among 600 and 800 picks 800, and among
                            // 500 and 600 picks 600.
                            if (weight.a(boundWeight) > 0) {
                                var lower: T0.O_2? = null
                                var higher: T0.O_2? = null
                                for (i in 0 until candidates.size) {
                                    val fontWeight = (candidates[i] as T0.b0_2).b
                                    val value = fontWeight.a
                                    if (value < weightValue) {
                                        if (lower == null || value > lower.a) {
                                            lower = fontWeight
                                        }
                                    } else {
                                        if (value <= weightValue) {
                                            lower = fontWeight
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || value < higher.a) {
                                            higher = fontWeight
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as T0.b0_2).b == lower) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Otherwise: first search only weights not above d, preferring the
                                // nearest above the request and then the nearest below.
                                var lower: T0.O_2? = null
                                var higher: T0.O_2? = null
                                for (i in 0 until candidates.size) {
                                    val fontWeight = (candidates[i] as T0.b0_2).b
                                    if (fontWeight.a <= boundWeight.a) {
                                        val value = fontWeight.a
                                        if (value < weightValue) {
                                            if (lower == null || value > lower.a) {
                                                lower = fontWeight
                                            }
                                        } else {
                                            if (value <= weightValue) {
                                                lower = fontWeight
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || value < higher.a) {
                                                higher = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as T0.b0_2).b == lower) {
                                        matching.add(font)
                                    }
                                }
                                // When no candidate weight is at or below d, a second pass
                                // searches weights at or above d, again preferring the nearest
                                // above the request.
                                if (matching.isEmpty()) {
                                    val minWeight = T0.O_2.d
                                    var below: T0.O_2? = null
                                    var above: T0.O_2? = null
                                    for (i in 0 until candidates.size) {
                                        val fontWeight = (candidates[i] as T0.b0_2).b
                                        if (minWeight == null || fontWeight.a >= minWeight.a) {
                                            val value = fontWeight.a
                                            if (value < weightValue) {
                                                if (below == null || value > below.a) {
                                                    below = fontWeight
                                                }
                                            } else {
                                                if (value <= weightValue) {
                                                    below = fontWeight
                                                    above = below
                                                    break
                                                }
                                                if (above == null || value < above.a) {
                                                    above = fontWeight
                                                }
                                            }
                                        }
                                    }
                                    if (above != null) {
                                        below = above
                                    }
                                    matching = ArrayList(candidates.size)
                                    for (i in 0 until candidates.size) {
                                        val font = candidates[i]
                                        if ((font as T0.b0_2).b == below) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Resolve the first font that is available now; async fonts not yet cached are loaded later
                    val cache = adapter.a
                    val count = matching.size
                    var pendingFonts: MutableList<Any?>? = null
                    var fontIndex = 0
                    // Fonts are tried in matching order; each continue skips to the next font, the
                    // first font that yields a typeface ends the loop, and if all are skipped
                    // fallback.invoke(request) supplies the initial value.
                    while (true) {
                        val resolved: Pair<List<Any?>?, Any?>
                        if (fontIndex < count) {
                            val font = matching[fontIndex] as T0.s_2
                            // Strategy 0 throws when its font cannot be loaded, T0.D_2.b skips a
                            // font that fails to load, T0.D_2.c defers an uncached font to
                            // pendingFonts, and any other value throws.
                            val strategy = font.a()
                            if (strategy != 0) {
                                if (strategy == T0.D_2.b) {
                                    val lock = cache.c
                                    var typeface: Any? = null
                                    // The cache is searched under cache.c, first in a and then in
                                    // b; only when both miss is the loader called, outside the
                                    // lock, and its result handed to T0.m_2.b.
                                    val cached = synchronized(lock) {
                                        val key = T0.m_2.a_2(font, loader.b())
                                        var entry = cache.a.a(key) as T0.l_2?
                                        if (entry == null) {
                                            entry = cache.b.a(key) as T0.l_2?
                                        }
                                        if (entry != null) {
                                            typeface = entry.a
                                            true
                                        } else {
                                            false
                                        }
                                    }
                                    if (!cached) {
                                        // runCatching turns a loader failure into null, so this
                                        // font is skipped instead of failing the whole request.
                                        typeface = runCatching { loader.a(font) }.getOrNull()
                                        T0.m_2.b(cache, font, loader, typeface)
                                    }
                                    if (typeface == null) {
                                        fontIndex++
                                        continue
                                    }
                                    val styled = T0.J_2.a(request.d, typeface, font, request.b, request.c)
                                    resolved = Pair(pendingFonts, styled)
                                } else {
                                    if (strategy != T0.D_2.c) {
                                        throw IllegalStateException("Unknown font type " + font)
                                    }
                                    val entry = cache.a(font, loader)
                                    if (entry == null) {
                                        // pendingFonts is created on the first uncached font and
                                        // then grows in matching order.
                                        if (pendingFonts == null) {
                                            pendingFonts = mutableListOf(font)
                                        } else {
                                            pendingFonts.add(font)
                                        }
                                        fontIndex++
                                        continue
                                    }
                                    val typeface = entry.a
                                    if (typeface == null) {
                                        fontIndex++
                                        continue
                                    }
                                    val styled = T0.J_2.a(request.d, typeface, font, request.b, request.c)
                                    resolved = Pair(pendingFonts, styled)
                                }
                            } else {
                                val lock = cache.c
                                var typeface: Any? = null
                                val cached = synchronized(lock) {
                                    val key = T0.m_2.a_2(font, loader.b())
                                    var entry = cache.a.a(key) as T0.l_2?
                                    if (entry == null) {
                                        entry = cache.b.a(key) as T0.l_2?
                                    }
                                    if (entry != null) {
                                        typeface = entry.a
                                        true
                                    } else {
                                        false
                                    }
                                }
                                if (!cached) {
                                    // Here a loader exception is rethrown wrapped with the font in
                                    // its message, and a null typeface also throws.
                                    typeface = try {
                                        loader.a(font)
                                    } catch (e: Exception) {
                                        throw IllegalStateException("Unable to load font " + font, e)
                                    }
                                    T0.m_2.b(cache, font, loader, typeface)
                                }
                                if (typeface == null) {
                                    throw IllegalStateException("Unable to load font " + font)
                                }
                                val styled = T0.J_2.a(request.d, typeface, font, request.b, request.c)
                                resolved = Pair(pendingFonts, styled)
                            }
                        } else {
                            val styled = fallback.invoke(request)
                            resolved = Pair(pendingFonts, styled)
                        }
                        val remaining = resolved.first
                        val initial = resolved.second
                        // With no pending fonts the initial value is final and wrapped in k0_2
                        // with false; otherwise a T0.k_2 loader receives the pending list, initial
                        // value, request, cache, callback and loader.
                        if (remaining == null) {
                            resolvedResult = T0.k0_2(initial, false, 2, null)
                            break
                        }
                        val asyncLoader = T0.k_2(remaining, initial, request, adapter.a, onAsyncCompletion, loader)
                        // The start mode is UNDISPATCHED, which in kotlinx.coroutines runs the
                        // body in the caller until its first suspension, before j0_2 is returned.
                        Pu.E_2.O(adapter.b, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, T0.B_2(asyncLoader, null), 1)
                        resolvedResult = T0.j0_2(asyncLoader)
                        break
                    }
                } else {
                    resolvedResult = null
                }
                // Null or T0.o_2 families are built from style and weight, T0.Q_2 from the family
                // itself; T0.S_2 throws, and any other type leaves immutable null and ends in the
                // Could not load font error.
                if (resolvedResult == null) {
                    val platformResolver = (receiver as T0.v_2).e
                    val fallbackRequest = capture as T0.h0_2
                    val typefaceFactory = platformResolver.a
                    val fallbackFamily = fallbackRequest.a
                    val fallbackStyle = fallbackRequest.c
                    val fallbackWeight = fallbackRequest.b
                    val immutable: T0.k0_2? = when (fallbackFamily) {
                        null, is T0.o_2 -> T0.k0_2(typefaceFactory.a(fallbackStyle, fallbackWeight), false, 2, null)
                        is T0.Q_2 -> T0.k0_2(typefaceFactory.b(fallbackFamily, fallbackWeight, fallbackStyle), false, 2, null)
                        is T0.S_2 -> throw NullPointerException(
                            "null cannot be cast to non-null type androidx.compose.ui.text.platform.AndroidTypeface"
                        )
                        else -> null
                    }
                    if (immutable == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    resolvedResult = immutable
                }
                return resolvedResult
            }
            23 -> {
                val loadResult = p1 as T0.l0_2
                val cache = receiver as T0.i0_2
                val lock = cache.a
                val request = capture as T0.h0_2
                synchronized(lock) {
                    // Under cache.a, a result whose a() is true is passed to b.b with the request;
                    // otherwise b.c(request) is called instead.
                    if (loadResult.a()) {
                        cache.b.b(request, loadResult)
                    } else {
                        cache.b.c(request)
                    }
                }
                return Unit
            }
            24 -> {
                val logger = receiver as Ur.d_2
                val requestLog = (capture as StringBuilder).toString()
                // The captured text is trimmed and added to b with a trailing newline before a()
                // runs, so a() already sees the new line.
                logger.b.append(requestLog.trim()).append('\n')
                logger.a()
                return Unit
            }
            25 -> {
                val offset = (p1 as Number).toInt()
                val text = receiver as O0.b
                val tags = (capture as Xq.f_2).b_4
                // Annotations over the zero-length range at offset are filtered through
                // Xq.u_2(tags); the loop returns true at the first one whose predicate result
                // equals the filter's b flag, and false when none does.
                val filtered = Fu.y_2.p(
                    Ts.J_2.A(text.c(offset, offset, Xq.f_2.b.c) as Iterable<*>),
                    Xq.u_2(tags)
                )
                val iterator = filtered.a.iterator()
                while (iterator.hasNext()) {
                    val annotation = iterator.next()
                    if ((filtered.c.invoke(annotation) as Boolean) == filtered.b) {
                        return result
                    }
                }
                return false
            }
            26 -> {
                val mediator = receiver as MediatorLiveData<Any?>
                val previousValue = mediator.value
                val firstTime = capture as Ref.BooleanRef
                // Forward the first value and every changed one
                if (firstTime.element || previousValue == null && p1 != null || previousValue != null && previousValue != p1) {
                    // The shared flag is cleared on the first forward, so the first value is set
                    // even when it equals the current one; after that, with previous 5, p1 5 is
                    // ignored and 6 is set, and null following null is also ignored.
                    firstTime.element = false
                    mediator.value = p1
                }
                return Unit
            }
            27 -> {
                // The captured modifier is appended after p1 with then, so p1's elements come
                // first in the chain passed to a0.
                val current = p1 as Modifier
                (receiver as F0.E_2).a0(current.then(capture as Modifier))
                return Unit
            }
            28 -> {
                val popup = receiver as e1.C_2
                // The provider is set before o() runs, and a new e1.l_2 is returned.
                popup.setPositionProvider(capture as e1.H_2)
                popup.o()
                return e1.l_2()
            }
            else -> {
                // Any caseId not listed above lands here, negatives included; a non-null cause is
                // passed to c on the receiver first and then on the capture.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (receiver as io.ktor.utils.io.P_2).c(cause)
                    (capture as io.ktor.utils.io.a_2).c(cause)
                }
                return Unit
            }
        }
    }
}
