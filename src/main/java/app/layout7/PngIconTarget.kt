package app.layout7

import coil3.asDrawable
import coil3.Image
import app.image4.ImageLoadListener
import app.tint.DrawableTintHelper
import com.obnomex.component.layout.presentation.binder.PNGServiceIconsProviderImpl

/**
 * Applies loaded images to a [PNGServiceIconsProviderImpl.PNGScalingIconDrawable].
 */
class PngIconTarget(
    private val owner: PNGServiceIconsProviderImpl.PNGScalingIconDrawable,
) : ImageLoadListener {

    /**
     * Nothing to do here; the owner keeps its current drawable.
     */
    override fun onLoadStarted(imageResult: Image) = Unit

    override fun onLoadCleared(imageResult: Image) = Unit

    /**
     * Copies the state the owner held before loading onto the new drawable, so settings made
     * before the load are not lost.
     */
    override fun onResourceReady(imageResult: Image) {
        // Store the wrapped drawable.
        val wrapped = imageResult.asDrawable(owner.context.resources)

        if (owner.mutated) {
            // Mutating first keeps the alpha, filter and tint below from changing other drawables
            // that share the same constant state.
            wrapped.mutate()
        }

        // -1 means no alpha was set
        if (owner.pendingAlpha != -1) {
            wrapped.alpha = owner.pendingAlpha
        }

        owner.pendingColorFilter?.let(wrapped::setColorFilter)

        owner.tintList?.let { tintList -> DrawableTintHelper.setTintList(wrapped, tintList) }

        owner.tintMode?.let { tintMode -> DrawableTintHelper.setTintMode(wrapped, tintMode) }

        wrapped.setVisible(owner.isVisible, false)

        // Takes the owner's bounds so it draws at the right size right away.
        wrapped.bounds = owner.bounds

        // Setting the owner as callback for the drawable
        wrapped.callback = owner

        // Save the wrapped drawable and callback
        owner.wrappedDrawable?.callback = null
        // The old drawable's callback is cleared before the swap so it can no longer invalidate
        // the owner.
        owner.wrappedDrawable = wrapped
        wrapped.callback = owner

        // Asks for a redraw with the new drawable.
        owner.invalidateSelf()
    }
}
