package com.obnomex.tornado.tv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.basicbutton.DrawableIcon
import checks.isDefined
import coil3.load
import com.obnomex.component.image.ImageCroppingMode
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.tv.R
import drawable.icon.IconSource
import app.image5.ImageCropDefaults.remoteCropStyle as croppingModeKey
import imageview.loadDrawable
import kotlinx.coroutines.launch
import app.view.setTextOrHide
import app.common.resolveBackgroundColor

/**
 * Alert panel that inflates its own layout, takes icon sizes, margins and line limits from the
 * AlertView styleable, and forwards focus to the primary button.
 */
class AlertView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 2130968631,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val iconView: ImageView
    private val backgroundView: View
    private val basicIconView: ImageView
    private val brandTerritoryIconView: ImageView
    private val titleView: TextView
    private val messageView: TextView
    private val extraDetailsView: TextView
    val primaryButton: TornadoButton
    val secondaryButton: TornadoButton
    private val startGuideline: Guideline
    private val endGuideline: Guideline

    init {
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(2131624393, this, true)

        // Every read from this array must happen before the recycle below.
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.AlertView,
            defStyleAttr,
            0,
        )
        val theme = context.theme

        val topView = findViewById<Flow>(R.id.top_area)
        iconView = findViewById(R.id.icon)
        backgroundView = findViewById(R.id.alert_background_image_overlay)
        val textWrapper = findViewById<LinearLayout>(R.id.dialog_text_area)
        basicIconView = findViewById(R.id.basic_icon)
        brandTerritoryIconView = findViewById(R.id.brand_territory_icon)
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        extraDetailsView = findViewById(R.id.extra_details)
        primaryButton = findViewById(R.id.primary_button)
        secondaryButton = findViewById(R.id.secondary_button)
        startGuideline = findViewById(R.id.start_guideline)
        endGuideline = findViewById(R.id.end_guideline)

        setBackgroundColor(theme.resolveBackgroundColor())

        // The numbers below are attribute indices of R.styleable.AlertView
        basicIconView.updateLayoutParams<MarginLayoutParams> {
            // One dimension drives both width and height, so this icon is always square. If the
            // attribute is unset, the size is 0 and the icon collapses.
            val iconSize = typedArray.getDimensionPixelSize(
                9,
                0,
            )
            height = iconSize
            width = iconSize
        }

        brandTerritoryIconView.updateLayoutParams<MarginLayoutParams> {
            // Width and height come from separate attributes, so this icon can be non-square.
            // Either one falls back to 0.
            val iconWidth = typedArray.getDimensionPixelSize(
                10,
                0,
            )
            val iconHeight = typedArray.getDimensionPixelSize(
                0,
                0,
            )

            width = iconWidth
            height = iconHeight
        }

        textWrapper.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = typedArray.getDimensionPixelSize(
                6,
                0,
            )
        }

        titleView.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = typedArray.getDimensionPixelSize(
                2,
                0,
            )
        }

        // If the attribute is unset, Integer.MAX_VALUE applies, which means no line limit.
        titleView.maxLines = typedArray.getInt(
            8,
            Integer.MAX_VALUE,
        )

        messageView.maxLines = typedArray.getInt(
            7,
            Integer.MAX_VALUE,
        )

        extraDetailsView.updateLayoutParams<MarginLayoutParams> {
            topMargin = typedArray.getDimensionPixelSize(
                5,
                0,
            )
        }

        topView.updateLayoutParams<MarginLayoutParams> {
            topMargin = typedArray.getDimensionPixelSize(
                4,
                0,
            )
        }

        topView.setHorizontalGap(
            typedArray.getDimensionPixelSize(
                1,
                0,
            ),
        )

        // Reading from typedArray after this call throws.
        typedArray.recycle()

        // Focus that lands on the alert itself moves straight to the primary button.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                primaryButton.requestFocus()
            }
        }
    }

    /**
     * Sets the drawable used as the AlertView icon.
     *
     * @param drawable the drawable used as the AlertView icon.
     */
    private fun setBasicIconDrawable(drawable: Drawable?) {
        basicIconView.loadDrawable(drawable, null)
    }

    private fun setBrandTerritoryDrawable(drawable: Drawable?) {
        brandTerritoryIconView.loadDrawable(drawable, null)
    }

    fun loadIcons(
        iconsHelper: IconsHelper,
        basicIconSource: IconSource.FromRef?,
        brandTerritoryIconSource: IconSource.FromRef?,
    ) {
        // An undefined source clears the icon at once. A defined source is resolved in a
        // coroutine.
        if (basicIconSource.isDefined()) {
            // If the view has no lifecycle owner in its tree, nothing is launched and the icon
            // stays as it was. The coroutine is cancelled when that lifecycle is destroyed.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                setBasicIconDrawable(iconsHelper.getDrawable(context, basicIconSource))
            }
        } else {
            setBasicIconDrawable(null)
        }

        if (brandTerritoryIconSource.isDefined()) {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                setBrandTerritoryDrawable(
                    iconsHelper.getDrawable(context, brandTerritoryIconSource),
                )
            }
        } else {
            setBrandTerritoryDrawable(null)
        }
    }

    /**
     * Sets the primary button to be used when displaying this view.
     *
     * @param label the text to display on the button
     * @param icon the drawable to display on the button
     * @param contentDescription the description of the button for accessibility purposes
     */
    fun setPrimaryButton(label: String?, icon: Drawable?, contentDescription: String?) {
        primaryButton.apply {
            // this@apply is needed because the icon parameter shadows the button's property. A
            // null drawable clears the button icon.
            this@apply.icon = icon?.let { DrawableIcon(it) }
            text = label

            setContentDescription(contentDescription)

            // The button is hidden when the label is null or empty, even if an icon is given.
            isVisible = !label.isNullOrEmpty()
        }
    }

    /**
     * Sets the secondary button to be used when displaying this view.
     *
     * @param label the text to display on the button
     * @param icon the drawable to display on the button
     * @param contentDescription the description of the button for accessibility purposes
     */
    fun setSecondaryButton(label: String?, icon: Drawable?, contentDescription: String?) {
        secondaryButton.apply {
            this@apply.icon = icon?.let { DrawableIcon(it) }
            text = label

            setContentDescription(contentDescription)

            isVisible = !label.isNullOrEmpty()
        }
    }

    /**
     * Sets the drawable to be used on a background image of this view.
     *
     * @param drawable the drawable to be used.
     */
    fun setBackgroundImageDrawable(drawable: Drawable?) {
        // The overlay is shown only while there is a background image.
        backgroundView.isVisible = drawable != null
        iconView.setImageDrawable(drawable)
    }

    /**
     * Sets the URI of the image to be used on a background image of this view.
     *
     * @param uri the URI of the image to be used.
     */
    fun setBackgroundImageUri(uri: Uri?) {
        // A null uri hides the overlay but leaves the previously loaded image in iconView.
        backgroundView.isVisible = uri != null

        uri?.let {
            iconView.load(it) {
                // Requests local cropping for this image load.
                extras[croppingModeKey] = ImageCroppingMode.LocalCrop
            }
        }
    }

    /**
     * Sets a custom guideline at the specified distance from the ConstraintLayout's end.
     *
     * @param margin the distance from the ConstraintLayout end.
     */
    fun setCustomGuidelineEnd(margin: Int) {
        endGuideline.setGuidelineEnd(margin)
    }

    /**
     * Sets a custom guideline at the specified distance from the ConstraintLayout starts.
     *
     * @param margin the distance from the ConstraintLayout start.
     */
    fun setCustomGuidelineStart(margin: Int) {
        startGuideline.setGuidelineBegin(margin)
    }

    /**
     * Sets the text used as additional details not included as a title nor message.
     *
     * @param message the text to display, can be null, then the view will be hidden.
     */
    fun setExtraDetails(message: String?) {
        extraDetailsView.setTextOrHide(message)
    }

    /**
     * Sets the text used as the message of the dialog.
     *
     * @param message the text to display, can be null, then the view will be hidden.
     */
    fun setMessage(message: String?) {
        messageView.setTextOrHide(message)
    }

    /**
     * Sets a custom click action on the primary button.
     *
     * @param action the action to run on click, can be null.
     */
    fun setPrimaryActionClickListener(action: (() -> Unit)?) {
        // A null action installs a null listener, which removes any earlier click action.
        primaryButton.setOnClickListener(
            action?.let {
                View.OnClickListener { _ -> it() }
            },
        )
    }

    /**
     * Sets a custom click action on the secondary button.
     *
     * @param action the action to run on click, can be null.
     */
    fun setSecondaryActionClickListener(action: (() -> Unit)?) {
        // A null action removes any earlier click action.
        secondaryButton.setOnClickListener(
            action?.let {
                View.OnClickListener { _ -> it() }
            },
        )
    }

    /**
     * Sets the text used as the title of the dialog.
     *
     * @param title the text to display, can be null, then the view will be hidden.
     */
    fun setTitle(title: String?) {
        titleView.setTextOrHide(title)
    }
}
