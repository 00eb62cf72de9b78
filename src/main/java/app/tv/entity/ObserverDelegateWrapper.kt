/*
 * Wraps one of many callback types as a LiveData Observer, with an int kind recording which type
 * the delegate is. Every method switches on kind and casts the delegate to that type: onChanged
 * invokes it with the new value, getFunctionDelegate hands it out, and equals and hashCode compare
 * and hash by it. Equality rests on the delegate alone, so two wrappers built around the same
 * callback match each other, which lets a lookup by equality find a registered wrapper through a
 * new one. A delegate whose type does not fit its kind throws ClassCastException on the first call
 * that casts it.
 */
package app.tv.entity

import androidx.lifecycle.Observer
import app.calltoaction.ActionCallbackAdapter
import app.constants.ActionDispatcher
import app.deleteaccount.DeleteAccountEventHandler
import app.dispatch.DispatchingCallback
import app.dispatch3.ActionLambda
import app.form2.FormFragmentDelegateCallback
import app.search3.SearchNavigationHandler
import app.tvcontrol.TvControlCallback
import app.premium.subscriptions.TvSubscriptionsCallback
import ixvizo.IxviZoObserver
import account.tv.AccountInfoHandler
import alertdialog.NavigationCallback
import communication.CommunicationsHandler
import kotlin.jvm.internal.FunctionAdapter
import staticcontent2.StaticContentCallback
import tv.contextualaction.ContextualItemActionCallback

// kind selects which callback type the delegate holds
class ObserverDelegateWrapper(private val kind: Int, delegate: Function1<*, *>) :
    Observer<Any?>,
    FunctionAdapter {
    /**
     * Kept as Function<*> so getFunctionDelegate can return it unchanged. Kind is the only record
     * of its concrete type, so the two must be set in agreement.
     */
    private val delegate: Function<*> = delegate

    /**
     * Fixes kind 9, whose onChanged branch invokes the function as a plain Function1.
     */
    constructor(partialFunction: Function1<Any?, Any?>) : this(9, (partialFunction as kotlin.jvm.internal.n_2) as Function1<Any?, Any?>)

    /**
     * Runs the delegate with the changed value and ignores what the delegate returns. An unknown
     * kind takes the else branch rather than failing.
     */
    override fun onChanged(value: Any?) {
        // Kind is fixed at construction and never changes, so a given wrapper always takes the
        // same branch here and in the other three methods.
        when (this.kind) {
            // Kind 0 pairs with ZalraTiaCallback, whose own kind then picks action event, view
            // state or navigation handling.
            0 -> {
                (this.delegate as ZalraTiaCallback).invoke(value)
            }
            // Kinds 1 through 22 each cast to the type named in their branch, and each kind picks
            // that same type in getFunctionDelegate, equals and hashCode.
            1 -> {
                (this.delegate as OverlayStateHandler).invoke(value)
            }
            // Kinds 2 and 5 both hold a DispatchingCallback and take identical paths in every
            // method, so the two kinds behave the same.
            2 -> {
                (this.delegate as DispatchingCallback).invoke(value)
            }
            3 -> {
                (this.delegate as CommunicationsHandler).invoke(value)
            }
            4 -> {
                (this.delegate as DeleteAccountEventHandler).invoke(value)
            }
            5 -> {
                (this.delegate as DispatchingCallback).invoke(value)
            }
            6 -> {
                (this.delegate as SearchNavigationHandler).invoke(value)
            }
            7 -> {
                (this.delegate as IxviZoObserver).invoke(value)
            }
            8 -> {
                (this.delegate as AccountInfoHandler).invoke(value)
            }
            // Kind 9 is the only branch without a specific callback type, so any one-argument
            // function can be invoked here.
            9 -> {
                (this.delegate as Function1<Any?, Any?>).invoke(value)
            }
            10 -> {
                (this.delegate as ContextualItemActionCallback).invoke(value)
            }
            // Kinds 11, 12, 13 and 18 share one delegate type and act alike in all four methods.
            11 -> {
                (this.delegate as androidx.room.b).invoke(value)
            }
            12 -> {
                (this.delegate as androidx.room.b).invoke(value)
            }
            13 -> {
                (this.delegate as androidx.room.b).invoke(value)
            }
            14 -> {
                (this.delegate as FormFragmentDelegateCallback).invoke(value)
            }
            15 -> {
                (this.delegate as StaticContentCallback).invoke(value)
            }
            16 -> {
                (this.delegate as ActionLambda).invoke(value)
            }
            17 -> {
                (this.delegate as NavigationCallback).invoke(value)
            }
            18 -> {
                (this.delegate as androidx.room.b).invoke(value)
            }
            // Kind 19 matches the else branch, so any kind above 22 or below 0 behaves as kind 19.
            19 -> {
                (this.delegate as ActionDispatcher).invoke(value)
            }
            20 -> {
                (this.delegate as TvSubscriptionsCallback).invoke(value)
            }
            21 -> {
                (this.delegate as TvControlCallback).invoke(value)
            }
            // Kind 22 is the highest kind with a branch of its own.
            22 -> {
                (this.delegate as ActionCallbackAdapter).invoke(value)
            }
            else -> {
                (this.delegate as ActionDispatcher).invoke(value)
            }
        }
    }

    /**
     * Supplies the wrapped callback for another wrapper's equals check. It returns the delegate
     * itself, only cast according to kind.
     */
    override fun getFunctionDelegate(): Function<*> {
        // This method runs on the other wrapper during equals, so the other wrapper's kind decides
        // which cast runs there.
        when (this.kind) {
            0 -> {
                // For example, a kind 0 wrapper returns its ZalraTiaCallback, and a second wrapper
                // around that same callback compares equal to it.
                return this.delegate as ZalraTiaCallback
            }
            1 -> {
                return this.delegate as OverlayStateHandler
            }
            2 -> {
                return this.delegate as DispatchingCallback
            }
            3 -> {
                return this.delegate as CommunicationsHandler
            }
            4 -> {
                return this.delegate as DeleteAccountEventHandler
            }
            5 -> {
                return this.delegate as DispatchingCallback
            }
            6 -> {
                return this.delegate as SearchNavigationHandler
            }
            7 -> {
                return this.delegate as IxviZoObserver
            }
            8 -> {
                return this.delegate as AccountInfoHandler
            }
            9 -> {
                return this.delegate as kotlin.jvm.internal.n_2
            }
            10 -> {
                return this.delegate as ContextualItemActionCallback
            }
            11 -> {
                return this.delegate as androidx.room.b
            }
            12 -> {
                return this.delegate as androidx.room.b
            }
            13 -> {
                return this.delegate as androidx.room.b
            }
            14 -> {
                return this.delegate as FormFragmentDelegateCallback
            }
            15 -> {
                return this.delegate as StaticContentCallback
            }
            16 -> {
                return this.delegate as ActionLambda
            }
            17 -> {
                return this.delegate as NavigationCallback
            }
            18 -> {
                return this.delegate as androidx.room.b
            }
            19 -> {
                return this.delegate as ActionDispatcher
            }
            20 -> {
                return this.delegate as TvSubscriptionsCallback
            }
            21 -> {
                return this.delegate as TvControlCallback
            }
            22 -> {
                return this.delegate as ActionCallbackAdapter
            }
            else -> {
                // Mirrors kind 19, so an out-of-range kind still returns its delegate as an
                // ActionDispatcher.
                return this.delegate as ActionDispatcher
            }
        }
    }

    /**
     * Equal only when other is both an Observer and a FunctionAdapter and its function delegate
     * equals this delegate. Kind itself is never compared.
     */
    override fun equals(other: Any?): Boolean {
        // The type checks on other come first, so the delegate is cast only when other passes
        // both. Otherwise false is returned without any cast.
        when (this.kind) {
            0 -> {
                // For a kind 0 wrapper holding callback c, a wrapper of any kind whose
                // getFunctionDelegate returns c is equal. A plain Observer that is not a
                // FunctionAdapter never is.
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ZalraTiaCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            1 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as OverlayStateHandler) == (other as FunctionAdapter).getFunctionDelegate()
            }
            2 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as DispatchingCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            3 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as CommunicationsHandler) == (other as FunctionAdapter).getFunctionDelegate()
            }
            4 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as DeleteAccountEventHandler) == (other as FunctionAdapter).getFunctionDelegate()
            }
            5 -> {
                // So kind 2 and kind 5 wrappers around one DispatchingCallback are equal to each
                // other.
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as DispatchingCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            6 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as SearchNavigationHandler) == (other as FunctionAdapter).getFunctionDelegate()
            }
            7 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as IxviZoObserver) == (other as FunctionAdapter).getFunctionDelegate()
            }
            8 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as AccountInfoHandler) == (other as FunctionAdapter).getFunctionDelegate()
            }
            9 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as kotlin.jvm.internal.n_2) == (other as FunctionAdapter).getFunctionDelegate()
            }
            10 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ContextualItemActionCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            11 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as androidx.room.b) == (other as FunctionAdapter).getFunctionDelegate()
            }
            12 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as androidx.room.b) == (other as FunctionAdapter).getFunctionDelegate()
            }
            13 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as androidx.room.b) == (other as FunctionAdapter).getFunctionDelegate()
            }
            14 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as FormFragmentDelegateCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            15 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as StaticContentCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            16 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ActionLambda) == (other as FunctionAdapter).getFunctionDelegate()
            }
            17 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as NavigationCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            18 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as androidx.room.b) == (other as FunctionAdapter).getFunctionDelegate()
            }
            19 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ActionDispatcher) == (other as FunctionAdapter).getFunctionDelegate()
            }
            20 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as TvSubscriptionsCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            21 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as TvControlCallback) == (other as FunctionAdapter).getFunctionDelegate()
            }
            22 -> {
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ActionCallbackAdapter) == (other as FunctionAdapter).getFunctionDelegate()
            }
            else -> {
                // Out-of-range kinds compare the same way kind 19 does.
                return other is Observer<*> && other is FunctionAdapter && (this.delegate as ActionDispatcher) == (other as FunctionAdapter).getFunctionDelegate()
            }
        }
    }

    /**
     * Hashes by the delegate alone, so wrappers that are equal by delegate also share a hash code.
     */
    override fun hashCode(): Int {
        // As in equals, the cast does not change the value hashed. It fails only when the delegate
        // does not fit the kind.
        when (this.kind) {
            0 -> {
                // For a kind 0 wrapper this is the ZalraTiaCallback's own hash, and since that
                // class has no override, it is the callback's identity hash.
                return (this.delegate as ZalraTiaCallback).hashCode()
            }
            1 -> {
                return (this.delegate as OverlayStateHandler).hashCode()
            }
            2 -> {
                // Kinds 2 and 5 hash one callback alike, which matches their cross-equality in
                // equals.
                return (this.delegate as DispatchingCallback).hashCode()
            }
            3 -> {
                return (this.delegate as CommunicationsHandler).hashCode()
            }
            4 -> {
                return (this.delegate as DeleteAccountEventHandler).hashCode()
            }
            5 -> {
                return (this.delegate as DispatchingCallback).hashCode()
            }
            6 -> {
                return (this.delegate as SearchNavigationHandler).hashCode()
            }
            7 -> {
                return (this.delegate as IxviZoObserver).hashCode()
            }
            8 -> {
                return (this.delegate as AccountInfoHandler).hashCode()
            }
            9 -> {
                return (this.delegate as kotlin.jvm.internal.n_2).hashCode()
            }
            10 -> {
                return (this.delegate as ContextualItemActionCallback).hashCode()
            }
            11 -> {
                return (this.delegate as androidx.room.b).hashCode()
            }
            12 -> {
                return (this.delegate as androidx.room.b).hashCode()
            }
            13 -> {
                return (this.delegate as androidx.room.b).hashCode()
            }
            14 -> {
                return (this.delegate as FormFragmentDelegateCallback).hashCode()
            }
            15 -> {
                return (this.delegate as StaticContentCallback).hashCode()
            }
            16 -> {
                return (this.delegate as ActionLambda).hashCode()
            }
            17 -> {
                return (this.delegate as NavigationCallback).hashCode()
            }
            18 -> {
                return (this.delegate as androidx.room.b).hashCode()
            }
            19 -> {
                return (this.delegate as ActionDispatcher).hashCode()
            }
            20 -> {
                return (this.delegate as TvSubscriptionsCallback).hashCode()
            }
            21 -> {
                return (this.delegate as TvControlCallback).hashCode()
            }
            22 -> {
                return (this.delegate as ActionCallbackAdapter).hashCode()
            }
            else -> {
                // Out-of-range kinds hash the same way kind 19 does.
                return (this.delegate as ActionDispatcher).hashCode()
            }
        }
    }
}
