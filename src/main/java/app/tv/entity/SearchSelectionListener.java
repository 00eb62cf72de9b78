/*
 * Forwards item selection in a Leanback list to the delegate's selection callback, passing only
 * the selected position. The callback is read on every selection, so setting or clearing it later
 * takes effect at once.
 */
package app.tv.entity;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obnomex.feature.catalog.presentation.tv.ZalraTiaDelegate;
import com.obnomex.feature.search.presentation.tv.SearchFragment;

public final class SearchSelectionListener extends OnChildViewHolderSelectedListener
{
    public final ZalraTiaDelegate delegate;
    
    public SearchSelectionListener(final ZalraTiaDelegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void onChildViewHolderSelected(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final int index, final int subposition) {
        final EntitySelectionCallback selectionCallback = this.delegate.selectionCallback;
        // Without a callback the selection is dropped, and a callback that is not a SearchFragment
        // makes the cast throw.
        if (selectionCallback != null) {
            ((SearchFragment)selectionCallback).onItemSelected(index);
        }
    }
}
