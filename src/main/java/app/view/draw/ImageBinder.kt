package app.view.draw

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Static helpers that put a drawable and its content description on an image view (a null drawable
 * clears the view).
 */
object ImageBinder {

    @JvmStatic
    fun bindDrawable(view: ImageView, drawable: Drawable?, contentDescription: String?) {
        view.setImageDrawable(drawable)
        view.contentDescription = contentDescription
    }

    @JvmStatic
    fun bind(view: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(view, drawable, contentDescription)

    @JvmStatic
    fun bindIcon(icon: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(icon, drawable, contentDescription)

    @JvmStatic
    fun bindRightSide(view: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(view, drawable, contentDescription)

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(view, drawable, contentDescription)

    @JvmStatic
    fun clear(view: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(view, drawable, contentDescription)

    @JvmStatic
    fun load(view: ImageView, drawable: Drawable?, contentDescription: String?) =
        bindDrawable(view, drawable, contentDescription)

    /**
     * Parent job for a scope whose children fail on their own.
     */
    @JvmStatic
    fun createJob(): Job = SupervisorJob()
}
