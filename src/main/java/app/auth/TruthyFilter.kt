/*
 * Passes each Boolean through unchanged, so only true matches.
 */
package app.auth

import io.reactivex.rxjava3.functions.Predicate

internal object TruthyFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
