/*
 * Resolves a y_2 for the current composition by trying three sources in order: the
 * localLifecycleOwner composition local, then the view tree from LocalView, then the LocalContext
 * wrapper chain. Each fallback runs only while the result so far is null, and the first non-null
 * owner is returned.
 */
package app.compose.view

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.activity.y_2
import androidx.activity.z_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import runtime.CompositionLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

public object LifecycleOwnerLookup {

    /**
     * Static local whose default comes from NullProvider, so reading it gives null unless a value
     * was provided higher in the tree.
     */
    @JvmField
    public val localLifecycleOwner: CompositionLocal<y_2?> =
            CompositionLocals.staticCompositionLocalOf(NullProvider)

    @JvmStatic
    public fun findLifecycleOwner(composer: Composer): y_2? {
        val composerImpl = composer as Composer
        // Groups must balance: this outer group closes at the final endReplaceGroup, and the inner
        // one opened next closes after the view-tree lookup.
        composerImpl.startReplaceableGroup(-2068013981)
        var owner = composerImpl.consume(localLifecycleOwner) as y_2?
        composerImpl.startReplaceableGroup(1680121597)
        if (owner == null) {
            // Walk up the view tree and take the first owner found there.
            val view = composerImpl.consume(LocalView) as View
            owner = generateSequence(view, z_2.m).mapNotNull(z_2.n).firstOrNull() as y_2?
        }
        composerImpl.endReplaceGroup()
        if (owner == null) {
            // Unwrap the context until it is an owner; a context that is not a wrapper yields none.
            var context: Context? = composerImpl.consume(LocalContext) as Context
            while (context is ContextWrapper && context !is y_2) {
                context = context.baseContext
            }
            owner = if (context is ContextWrapper) context as y_2 else null
        }
        composerImpl.endReplaceGroup()
        return owner
    }
}
