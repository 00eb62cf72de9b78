/*
 * A focusable side navigation entry that inflates a vertical or horizontal layout into itself,
 * chosen by a styled attribute. It then exposes highlight, icon, image, label and expansion as
 * properties. Each setter ignores a value equal to the current one and otherwise pushes the change
 * to the inner views. Highlight maps onto the view's selected state, and expansion fades the label
 * in or out.
 */
package sidenav

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.image5.loadInto

internal class SideNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tvSideNavigationItemStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in `init` only after the layout is inflated; both views come from that layout.
     */
    private val iconView: ImageView
    private val labelView: TextView

    var highlighted = false
        set(value) {
            if (field != value) {
                field = value
                isSelected = value
            }
        }

    /**
     * The initial null is written straight to the backing field, so this setter does not run
     * before `iconView` exists.
     */
    var icon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                iconView.setImageDrawable(value)
            }
        }

    var image: SideNavigationImage? = null
        set(value) {
            if (field != value) {
                field = value
                iconView.run {
                    // The tint is cleared so the loaded image keeps its own colours. The view is
                    // then forced to 20dp square, for example 40 px on each side at a density of
                    // 2.0; `toInt` truncates fractions.
                    imageTintList = null
                    layoutParams.apply {
                        height = this@SideNavigationItemView.context.resources.displayMetrics.run {
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this).toInt()
                        }
                        width = this@SideNavigationItemView.context.resources.displayMetrics.run {
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, this).toInt()
                        }
                    }
                }
                // Reads the just-updated field, so setting the image to null loads a null URI and
                // null description.
                iconView.loadInto(field?.uri, field?.contentDescription)
            }
        }

    var label: String? = null
        set(value) {
            if (field != value) {
                field = value
                labelView.text = value
            }
        }

    var expanded = false
        set(value) {
            if (field != value) {
                field = value
                // `animate()` starts on its own. The label fades in over 400 ms and out over 300
                // ms, using a hardware layer only while it runs.
                if (value) {
                    labelView.animate()
                        .withLayer()
                        .alpha(1f)
                        .setDuration(ANIM_DURATION_IN)
                } else {
                    labelView.animate()
                        .withLayer()
                        .alpha(0f)
                        .setDuration(ANIM_DURATION_OUT)
                }
            }
        }

    init {
        // The orientation is read from index 0 of the styleable array. A value of 1 selects the
        // vertical layout, and anything else, including the default 0, selects the horizontal one.
        context.obtainStyledAttributes(attrs, R.styleable.SideNavigationItemView, defStyleAttr, 0).run {
            setOrientation(getInt(0, 0))
            recycle()
        }

        // These lookups need the inflated layout, so they must stay after the attribute block that
        // calls `setOrientation`.
        iconView = findViewById(R.id.icon_view)
        labelView = findViewById(R.id.label_view)
        isFocusable = true
        setBackgroundResource(R.drawable.tv_transparent_background_selectable)
    }

    private fun setOrientation(orientation: Int) {
        @LayoutRes val layoutId = when (orientation) {
            1 -> R.layout.tv_side_navigation_item_vertical
            else -> R.layout.tv_side_navigation_item_horizontal
        }
        // With `attachToRoot` true, the layout's children are added directly to this
        // `ConstraintLayout`.
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    companion object {
        /**
         * Durations are in milliseconds; the fade-in is longer than the fade-out.
         */
        private const val ANIM_DURATION_IN = 400L
        private const val ANIM_DURATION_OUT = 300L
    }
}
