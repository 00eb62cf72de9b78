/*
 * Shows a card with a logo, price, periodicity, free-trial and notification texts, a button and a
 * changeable list of feature lines. Before the CardView superclass is built, wrapContext may wrap
 * the context in an overlay theme, so later attributes, colors and inflation use that theme. Init
 * inflates the layout named by an attribute, builds the tinted feature icon and binds the child
 * views. Each property setter skips equal values and pushes the new value straight to its view.
 */
package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.common.getDrawableCompat
import app.common.resolveColor
import app.view.setTextOrHide
import app.view.draw.setImage
import app.zoom.ZoomAnimator
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.tv.R
import theme.ThemeOverlayAttributes

class OfferCardView @JvmOverloads constructor(
	ctx: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyle: Int = R.attr.tctoOfferCardViewStyle
) : CardView(wrapContext(ctx, attrs, defStyle), attrs, defStyle) {

	// Views
	val logoImageView: ImageView?
	private val freeTrialView: TextView
	private val notificationView: TextView
	private val priceView: TextView
	private val periodicityView: TextView
	private val featureFlow: Flow
	private val featuresContainer: ConstraintLayout
	private val button: TornadoButton

	private val focusDecorator = ZoomAnimator(this)

	// Properties
	private val featureLayoutId: Int
	/**
	 * Shared by every feature view; its bounds are fixed once in init to an iconSize square, and
	 * setCompoundDrawablesRelative keeps those bounds as they are.
	 */
	private val featureIcon: Drawable?
	private val featureViews = mutableListOf<TextView>()

	var logo: Drawable? = null
		set(value) {
			if (field == value) return
			field = value
			logoImageView?.setImage(value, null)
		}

	var freeTrial: String? = null
		set(value) {
			if (field == value) return
			field = value
			freeTrialView.setTextOrHide(value)
		}

	var price: String? = null
		set(value) {
			if (field == value) return
			field = value
			priceView.setTextOrHide(value)
		}

	var periodicity: String? = null
		set(value) {
			if (field == value) return
			field = value
			periodicityView.setTextOrHide(value)
		}

	var notification: String? = null
		set(value) {
			if (field == value) return
			field = value
			notificationView.setTextOrHide(value)
		}

	var buttonText: String? = null
		set(value) {
			if (field == value) return
			field = value

			button.text = value
			// Null or empty text hides the button, so "" gives GONE rather than an empty button.
			button.isGone = value.isNullOrEmpty()
		}

	var features: List<String> = emptyList()
		set(value) {
			// List equality is structural, so a new list with the same strings in the same order
			// does nothing.
			if (field == value) return
			field = value

			// Views for the previous features are dropped before the new ones are added.
			featureViews.forEach {
				// Each old view is unregistered from the Flow and also removed from the container
				// that actually parents it.
				featureFlow.removeView(it)
				featuresContainer.removeView(it)
			}
			featureViews.clear()

			for (feature in value) {
				// Create a textview to hold the content of the feature.
				featureFlow.context.let { context ->
					val featureView = LayoutInflater.from(context).inflate(
						/* resource = */ featureLayoutId,
						/* root = */ this,
						/* attachToRoot = */ false
					) as TextView

					// The Flow tracks its views by id, so a fresh id must be set before
					// featureFlow.addView below.
					featureView.id = View.generateViewId()
					featureView.text = feature
					featureView.compoundDrawablePadding =
						context.resources.getDimensionPixelSize(R.dimen.viewpadding_small)
					featureView.setCompoundDrawablesRelative(featureIcon, null, null, null)

					featuresContainer.addView(featureView)
					featureFlow.addView(featureView)
					featureViews.add(featureView)
				}
			}
		}

	init {
		val allAttr = context.obtainStyledAttributes(attrs, R.styleable.TCTO_OfferCardView, defStyle, 0)

		// The layout comes from a style attribute, and every non-null view lookup below relies on
		// it holding those ids.
		val layoutResId = allAttr.getResourceId(1, 0)
		LayoutInflater.from(context).inflate(layoutResId, this, true)

		featureLayoutId = allAttr.getResourceId(4, 0)

		val iconSize = allAttr.getDimension(3, 0f).toInt()

		// The tint uses colorPrimary from the possibly overlay-wrapped theme; a missing size
		// attribute gives 0x0 bounds.
		val drawable = context.getDrawableCompat(allAttr)?.apply {
			setBounds(0, 0, iconSize, iconSize)
			val colorPrimary = context.theme.resolveColor(R.attr.colorPrimary, TypedValue())
			setTint(colorPrimary)
		}
		featureIcon = drawable

		val backgroundId = allAttr.getResourceId(0, 0)
		if (backgroundId != 0) setBackgroundResource(backgroundId)

		allAttr.recycle()

		logoImageView = findViewById(R.id.tctoLogoImageView)
		priceView = findViewById(R.id.tctoPriceTextView)
		notificationView = findViewById(R.id.tctoNotificationTextView)
		periodicityView = findViewById(R.id.tctoPeriodicityTextView)
		freeTrialView = findViewById(R.id.tctoFreeTrialTextView)
		featureFlow = findViewById(R.id.tctoFeaturesFlowView)
		button = findViewById(R.id.tctoTornadoButton)
		featuresContainer = findViewById(R.id.tctoFeaturesContainer)

		isFocusable = true
		isFocusableInTouchMode = true
		onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			focusDecorator.onFocusChanged(hasFocus)
		}
	}

	companion object {
		/**
		 * Runs before the superclass constructor, which is why it lives in the companion and uses
		 * no instance state.
		 */
		private fun wrapContext(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): Context {
			val overlayAttributes = ctx.obtainStyledAttributes(
				attrs, ThemeOverlayAttributes.overlayAttrs, defStyleAttr, 0
			)
			val themeId = overlayAttributes.getResourceId(0, 0)
			overlayAttributes.recycle()

			// Wraps only when the overlay attribute names a theme and ctx is not already a
			// ContextThemeWrapper with that same theme, so the overlay is not stacked twice;
			// otherwise ctx is returned unchanged.
			return if (themeId != 0 && !(ctx is ContextThemeWrapper && ctx.themeResId == themeId)) {
				// Wrap the context with the overlay theme, then apply the theme attribute on top of it.
				ContextThemeWrapper(ctx, themeId)
					.apply {
						// Read from the unwrapped ctx with no default style; the first non-zero
						// entry wins, so 0 followed by a style id yields that style id.
						val styleResourceId = ctx.obtainStyledAttributes(
							attrs, ThemeOverlayAttributes.themeAttrs
						).let {
							val colorRes = it.getResourceId(0, 0)
							val colorRes2 = it.getResourceId(1, 0)
							it.recycle()
							colorRes.takeIf { it != 0 } ?: colorRes2
						}

						if (styleResourceId != 0) {

							// Passing true makes the style's values override those already set by
							// the overlay theme.
							theme.applyStyle(styleResourceId, true)
						}
					}
			} else ctx
		}
	}
}
