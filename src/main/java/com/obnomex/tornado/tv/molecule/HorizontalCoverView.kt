/*
 * Inflates a layout holding an avatar and a title into this ConstraintLayout, then styles it from
 * attributes: maximum width, a square avatar size, the title's text appearance and its initial
 * text. Both children are found with findViewById on each access, so they exist only after the
 * inflate in init. Neither the view nor its descendants ever take focus.
 */
package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import app.view.setTextOrHide
import com.obnomex.tornado.molecule.AvatarView
import com.obnomex.tornado.tv.R

class HorizontalCoverView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	@AttrRes defStyle: Int = R.attr.tctoHorizontalCoverViewStyle
) : ConstraintLayout(context, attrs) {

	val avatarView: AvatarView get() = findViewById(R.id.tctoAvatarView)
	private val titleView: TextView get() = findViewById(R.id.tctoTitleTextView)

	var title: String? = null
		get() = titleView.text.toString()
		set(value) {
			// The check uses the backing field, which starts null, so a null initial title from
			// the attributes skips the view update.
			if (field == value) return
			field = value
			titleView.setTextOrHide(value)
		}

	private var imageSize: Int = -1
		get() = avatarView.height
		set(value) {
			// Non-positive sizes are ignored, so the -1 default for a missing attribute keeps the
			// layout's own size, while 48 sets both width and height to 48 px.
			if (field == value || value <= 0) return
			field = value
			avatarView.updateLayoutParams<ConstraintLayout.LayoutParams> {
				height = value
				width = value
			}
		}

	init {
		LayoutInflater.from(context).inflate(R.layout.tcto_horizontal_cover_view, this, true)
		context.obtainStyledAttributes(
			attrs, R.styleable.TCTO_HorizontalCoverView, defStyle, 0
		).apply {
			val maxWidth = getDimension(1, -1f).toInt()
			if (maxWidth >= 0) setMaxWidth(maxWidth)
			val preferredAvatarSize = getDimension(3, -1f).toInt()
			imageSize = preferredAvatarSize

			val textAppearance = getResourceId(4, 0)
			TextViewCompat.setTextAppearance(titleView, textAppearance)

			title = getString(2)
		}.recycle()

		isFocusable = false
		isFocusableInTouchMode = false
		descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
	}
}
