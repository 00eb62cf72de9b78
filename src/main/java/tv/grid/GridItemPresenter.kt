/*
 * A Leanback Presenter that inflates grid item views and binds NavigationEntry objects into them.
 * Each holder owns a GridItemViews. Binding sets the title, image and click listener straight
 * away. It also starts an IconBindCoroutine on the binder's coroutine scope to load the icon. The
 * binder's per-view job map tracks that coroutine, so a rebind or unbind cancels any icon load
 * still running for the same views.
 */
package tv.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.tornado.tv.template.griditem.GridItemBinderImpl
import kotlinx.coroutines.launch
import app.listener.CompositeClickListener
import app.view.draw.ImageBinder
import image.binding.bindImage
import app.view.setTextOrHide

class GridItemPresenter(
    private val binder: GridItemBinder,
    private val clickListener: (item: Any?) -> Unit
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_grid_item, parent, false)

        return GridItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder as? GridItemViewHolder)?.bind(item)
    }

    /**
     * Binding null resets the views and cancels any pending icon job, so a recycled holder keeps
     * no stale content.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as? GridItemViewHolder)?.bind(null)
    }

    inner class GridItemViewHolder(view: View) : ViewHolder(view) {

        private val gridTemplateViews = GridItemViews(view)

        fun bind(item: Any?) {
            // The binder must be a GridItemBinderImpl, which supplies the scope, job map and icon
            // provider; any other GridItemBinder fails this cast.
            val gridTemplateBinder = binder as GridItemBinderImpl
            val entry = (item as NavigationEntry?)

            with(gridTemplateViews) {

                val root = root
                val title = title
                val image = image

                val jobCache = gridTemplateBinder.imageBindJobPerView

                // A recycled holder may still have an icon job from its previous entry; cancelling
                // it stops that job from drawing an old icon over the new one.
                jobCache[gridTemplateViews]?.cancel()

                if (entry != null) {
                    val job = gridTemplateBinder.coroutineScope.launch {
                        return@launch IconBindCoroutine(gridTemplateBinder, gridTemplateViews, entry, gridTemplateViews).run()
                    }
                    jobCache[gridTemplateViews] = job

                    job.invokeOnCompletion {
                        // The identity check keeps a finishing old job from removing its
                        // replacement. For example, bind A stores job1, and bind B cancels job1
                        // and stores job2. If job1's handler then runs, it finds job2 in the map
                        // and leaves it alone.
                        if (gridTemplateBinder.imageBindJobPerView[gridTemplateViews] === job) {
                            gridTemplateBinder.imageBindJobPerView.remove(gridTemplateViews)
                        }
                    }

                    title.setTextOrHide(entry.label)
                    image.bindImage(entry.image)
                    root.setOnClickListener(CompositeClickListener(entry, clickListener))
                } else {

                    // Clears the icon along with the other views, because no icon job runs for a
                    // null entry.
                    ImageBinder.bindIcon(icon = gridTemplateViews.icon, drawable = null, contentDescription = null)
                    title.setTextOrHide(null)
                    ImageBinder.clear(image, null, null)
                    root.setOnClickListener(CompositeClickListener(null, null))
                }
            }
        }
    }
}
