/*
 * An image view showing an animated state-list drawable whose frame is chosen by the drawable
 * states of the current status. Assigning status updates the accessibility description and calls
 * refreshDrawableState, which leads back to onCreateDrawableState, where the status states are
 * merged in.
 */
package com.obnomex.tornado.player.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat
import androidx.appcompat.widget.AppCompatImageView
import theme.resolveThemeAttribute

class PlayPauseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var status: PlayPauseViewState? = null
        set(value) {
            // Repeated assignment of the same status is a no-op, so no redundant string lookup or
            // drawable refresh happens.
            if (value != field) {
                field = value
                contentDescription = value?.let { context.getString(it.descriptionRes) }
                refreshDrawableState()
            }
        }

    init {
        // The drawable resource is taken from a theme attribute
        val typedValue = context.theme.resolveThemeAttribute(2130968657)!!
        val drawable = AnimatedStateListDrawableCompat.create(context, typedValue.resourceId, context.theme)
        setImageDrawable(drawable)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // With a null status, the default states are returned unchanged.
        val drawableStates = status?.states ?: return super.onCreateDrawableState(extraSpace)
        // The superclass array gets one extra slot, and mergeDrawableStates writes the status
        // states into its empty slots.
        val d = super.onCreateDrawableState(extraSpace + 1)
        mergeDrawableStates(d, drawableStates)
        return d
    }
}
