/*
 * A one-shot fragment lifecycle callback that tells the catalog presenter when one specific
 * fragment arrives, then removes itself from the search fragment's child fragment manager.
 */
package app.search3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import catalog.CatalogPresenter
import com.obnomex.feature.catalog.presentation.tv.TvCatalogPresenter
import com.obnomex.feature.search.presentation.tv.SearchFragment

/**
 * Notifies the presenter once [fragment] attaches, then unregisters itself.
 */
class SearchFragmentLifecycleCallbacks(
    private val fragment: Fragment,
    private val presenter: CatalogPresenter,
    private val searchFragment: SearchFragment,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun a(
        fm: FragmentManager,
        f: Fragment,
        context: Context,
    ) {
        // This is a reference comparison, so only the exact instance given at construction
        // triggers the work and every other fragment passes through.
        if (f === fragment) {
            (presenter as TvCatalogPresenter).onFragmentAttached()
            // Once unregistered, later lifecycle events no longer reach this callback.
            searchFragment.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            searchFragment.mFragmentSubscriptionCatalog = null
        }
    }
}
