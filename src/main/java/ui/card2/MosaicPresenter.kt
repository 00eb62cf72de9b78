/*
 * Presents NavigationEntry items as mosaic cards through a Leanback Presenter. Each
 * MosaicViewHolder wraps a CardViewHolder, and its bind method serves both binding and unbinding.
 * bind first cancels the card's previous icon job. For a non-null entry it then starts
 * loadNavigationIcon in the binder's scope, tracks the job in the binder's entries map, and sets
 * the title, image and click action. The binder must be a MosaicNavigationEntryBinder, because
 * bind casts it.
 */
package ui.card2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.grid.MosaicNavigationEntryBinder
import app.image5.ImageLocator
import app.image5.keyToUri
import kotlinx.coroutines.launch
import tv.settings.loadNavigationIcon

class MosaicPresenter constructor(
    val binder: MosaicBinder<NavigationEntry>,
    val clickListener: (NavigationEntry) -> Unit,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.mosaic_card_layout, parent, false)
        return MosaicViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Holders of other types are ignored rather than failing.
        val target = viewHolder as? MosaicViewHolder
        target?.bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val target = viewHolder as? MosaicViewHolder
        // Binding null cancels the card's pending icon job and clears the card, so a recycled view
        // keeps no stale work.
        target?.bind(null)
    }

    inner class MosaicViewHolder(
        view: View,
    ) : Presenter.ViewHolder(view) {
        val mosaic = CardViewHolder(view)

        fun bind(
            item: Any?,
        ) {
            with(binder as MosaicNavigationEntryBinder) {
                val entry = item as NavigationEntry?
                val mosaic = this@MosaicViewHolder.mosaic

                // Cancel the job started for the previously bound entry.
                entries[mosaic]?.cancel()

                if (entry == null) {
                    mosaic.clear()
                    return
                }

                val image = entry.image
                val job = scope.launch { loadNavigationIcon(mosaic, mosaic, entry) }
                entries[mosaic] = job
                // On completion, including cancellation, the card's entry is removed from the map
                // if it still holds this job.
                job.invokeOnCompletion {
                    // The identity check stops an older job that finishes after the card was
                    // rebound from removing the newer job's entry.
                    if (entries[mosaic] === job) {
                        entries -= mosaic
                    }
                }

                mosaic.setTitleText(entry.label)
                mosaic.loadImage(ImageLocator.keyToUri(image?.id), image?.caption)
                mosaic.setClickAction {
                    clickListener(entry)
                }
            }
        }
    }
}
