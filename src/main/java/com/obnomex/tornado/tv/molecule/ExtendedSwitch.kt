/*
 * Builds a labelled switch: a merge layout holding a SwitchCompat and a description text is
 * inflated into this vertical LinearLayout. The public properties forward straight to those two
 * views. The init block reads the styled attributes and applies them through those same setters,
 * which works because the view fields above are initialised first.
 */
package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.dispatch4.ViewUtils

/**
 * Toggle Switch View.
 */
class ExtendedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.extendedSwitchDate,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToRoot returns this layout, so both children are looked up inside it;
     * descriptionView depends on this inflation having already happened.
     */
    private val switchView: SwitchCompat = LayoutInflater.from(context).inflate(R.layout.merge_switch, this, true).findViewById(R.id.switchView)
    private val descriptionView: TextView = findViewById(R.id.descriptionView)

    /**
     * The text for the switch title.
     */
    var title: String?
        get() = switchView.text.toString()
        set(value) {
            switchView.text = value
        }

    /**
     * The text for the switch description.
     */
    var description: String?
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
            // A null or blank description removes the view from the layout instead of leaving
            // empty space.
            descriptionView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    /**
     * Status of the switch, it's on or off.
     */
    fun setChecked(value: Boolean) {
        if (value != switchView.isChecked) {
            switchView.isChecked = value
        }
    }

    /**
     * Switch Listener for a [CompoundButton.OnCheckedChangeListener].
     *
     * @see CompoundButton.OnCheckedChangeListener
     */
    var onSwitchClickListener: CompoundButton.OnCheckedChangeListener? = null
        get() = field
        set(value) {
            field = value
            // The listener is handed to the switch itself; null removes it.
            switchView.setOnCheckedChangeListener(value)
        }

    /**
     * Focus Listener for a [View.OnFocusChangeListener].
     *
     * @see View.OnFocusChangeListener
     */
    var onSwitchFocusChangeListener: View.OnFocusChangeListener? = null
        get() = field
        set(value) {
            field = value
            switchView.onFocusChangeListener = value
        }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner switch is enabled or disabled; super.setEnabled is not called, so the
        // layout's own flag stays as it was.
        switchView.let {
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.attrsSwitch, defStyleAttr, defStyleRes).let { typedArray ->
            ViewUtils.setTextAppearance(descriptionView, typedArray.getResourceId(R.styleable.attrsSwitch_switchTextAppearance, 0))

            // Missing attributes fall back to unchecked, enabled and no description; assigning
            // isEnabled goes through the override above.
            setChecked(typedArray.getBoolean(R.styleable.attrsSwitch_switchChecked, false))
            isEnabled = typedArray.getBoolean(R.styleable.attrsSwitch_switchEnable, true)
            description = typedArray.getString(R.styleable.attrsSwitch_switchDescription)
            // We keep the default attribute when we inflate
            typedArray.getString(R.styleable.attrsSwitch_switchTitle)?.let {
                title = it
            }
            typedArray.recycle()
        }
        orientation = LinearLayout.VERTICAL
        // These layout params replace any set before, giving full width and content height.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
