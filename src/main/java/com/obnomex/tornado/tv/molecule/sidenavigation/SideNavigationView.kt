/*
 * Shows a side navigation panel of item views split into top, middle and bottom sections, with a
 * brand image, a vertical border and a footer slot. distributeItems fills it: it picks the items,
 * generates one view id per position, builds each section and stores focusSequence. selectedIndex
 * and expanded walk that sequence to set highlight and expanded state on the item views, and
 * expanding also animates in the brand image, background and border.
 */
package com.obnomex.tornado.tv.molecule.sidenavigation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import app.common.resolveBackgroundColor
import com.obnomex.tornado.tv.R
import sidenav.SideNavigationItem
import sidenav.SideNavigationItemClickListener
import sidenav.SideNavigationItemView

class SideNavigationView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = R.attr.tctoSideNavigationViewStyle
) : ConstraintLayout(context, attrs, defStyle) {

	private var items: List<SideNavigationItem> = listOf()
	/**
	 * Maps a position in items to its generated view id; rebuilt on each distribution.
	 */
	private val itemIds = mutableMapOf<Int, Int>()

	private var itemClickListener: SideNavigationItemClickListener? = null

	/**
	 * Concatenates the sections' children lazily, so each walk sees the views present at that
	 * moment; it stays empty until distributeItems runs.
	 */
	private var focusSequence: Sequence<View> = emptySequence()

	private val brandImage: ImageView
	private val topSection: LinearLayout
	private val middleSection: LinearLayout
	private val bottomSection: LinearLayout
	private val verticalBorder: View
	private val footerContainer: FrameLayout

	private val itemCount: Int
	private val topItemCount: Int
	private val bottomItemCount: Int

	var expanded: Boolean = false
		set(newValue) {
			if (field == newValue) return
			field = newValue

			focusSequence.filterIsInstance<SideNavigationItemView>().forEach {
				it.expanded = newValue
				// Only when expanding does the highlighted item take focus, so focus lands on the
				// selected entry.
				if (newValue && it.highlighted) {
					it.requestFocus()
				}
			}

			brandImageVisible = newValue
			backgroundVisible = newValue
			verticalBorderVisible = newValue
		}

	var selectedIndex: Int
		get() = focusSequence.filterIsInstance<SideNavigationItemView>().indexOfFirst { it.highlighted }
		set(newValue) {
			// An index outside the item range clears every highlight, since no position matches
			// it.
			focusSequence.filterIsInstance<SideNavigationItemView>().forEachIndexed { index, it ->
				it.highlighted = index == newValue
			}
		}

	private var brandImageVisible = false
		set(newValue) {
			if (field == newValue) return
			field = newValue

			// Hiding fades the image out while sliding it 50 dp left, and showing brings it back;
			// like the other panel animations, showing takes 400 ms and hiding 300 ms.
			brandImage.animate()
				.withLayer()
				.alpha(if (newValue) 1f else 0f)
				.translationX(if (newValue) 0f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -50f, context.resources.displayMetrics))
				.setDuration(if (newValue) 400L else 300L)
		}

	private var backgroundAnimator: ValueAnimator? = null

	private var backgroundVisible = false
		set(newValue) {
			if (field == newValue) return
			field = newValue

			val anim = if (newValue) {
				// NONE is fully transparent ARGB, so the background fades between transparent and
				// the theme's background color.
				ValueAnimator.ofArgb(NONE, context.theme.resolveBackgroundColor())
			} else {
				ValueAnimator.ofArgb(context.theme.resolveBackgroundColor(), NONE)
			}.apply {
				duration = if (newValue) 400L else 300L
				addUpdateListener {
					setBackgroundColor(it.animatedValue as Int)
				}
			}

			// Cancelling the previous animator keeps a still-running fade from overwriting the new
			// one's colors.
			backgroundAnimator?.cancel()
			backgroundAnimator = anim
			anim.start()
		}

	private var verticalBorderVisible = false
		set(newValue) {
			if (field == newValue) return
			field = newValue

			verticalBorder.animate()
				.withLayer()
				.alpha(if (newValue) 1f else 0f)
				.setDuration(if (newValue) 400L else 300L)
		}

	init {
		LayoutInflater.from(context).inflate(R.layout.tcto_side_navigation_layout, this, true)

		brandImage = findViewById(R.id.tctoSideNavigation_brandImage)
		topSection = findViewById(R.id.tctoSideNavigation_topSection)
		middleSection = findViewById(R.id.tctoSideNavigation_middleSection)
		bottomSection = findViewById(R.id.tctoSideNavigation_bottomSection)
		verticalBorder = findViewById(R.id.tctoSideNavigation_verticalBorder)
		footerContainer = findViewById(R.id.tctoSideNavigation_footerContainer)

		context.obtainStyledAttributes(attrs, R.styleable.TCTO_SideNavigationView, defStyle, 0).apply {

			itemCount = getInteger(5, 0)
			topItemCount = getInteger(7, 0)
			bottomItemCount = getInteger(6, 0)

			brandImage.apply {
				updateLayoutParams {
					height = getDimension(2, 0f).toInt()
				}
				scaleType = if (getBoolean(1, false)) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_START
				setImageDrawable(getDrawable(3))
			}

			getDrawable(4).let {
				topSection.dividerDrawable = it
				middleSection.dividerDrawable = it
				bottomSection.dividerDrawable = it
			}

			val sectionMargin = getDimension(8, 0f).toInt()
			middleSection.updateLayoutParams<ViewGroup.MarginLayoutParams> {
				setMargins(0, sectionMargin, 0, sectionMargin)
			}

			bottomSection.updateLayoutParams<ViewGroup.MarginLayoutParams> {
				setMargins(0, 0, 0, getDimension(0, 0f).toInt())
			}

			topSection.updateLayoutParams<ViewGroup.MarginLayoutParams> {
				setMargins(0, getDimension(9, 0f).toInt(), 0, 0)
			}

			recycle()
		}
	}

	private fun setItemIds(itemList: List<SideNavigationItem>) {
		itemIds.clear()

		itemList.indices.forEach { index ->
			itemIds[index] = View.generateViewId()
		}
	}

	private fun populateSection(layout: LinearLayout, list: List<SideNavigationItem>) {
		layout.apply {
			removeAllViews()

			list.forEach { item ->
				val index = items.indexOf(item)
				addView(
					SideNavigationItemView(context).apply {

						id = itemIds[index] ?: View.NO_ID
						layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, context.resources.displayMetrics).toInt())

						// Down from the last item and up from the first point back to the item
						// itself, keeping focus in the list; with 3 items, index 2 goes down to
						// its own id.
						nextFocusDownId = if (index < items.size - 1) {
							itemIds[index + 1] ?: View.NO_ID
						} else {
							itemIds[index] ?: View.NO_ID
						}

						nextFocusUpId = if (index == 0) {
							itemIds[index] ?: View.NO_ID
						} else {
							itemIds[index - 1] ?: View.NO_ID
						}

						setOnClickListener {
							// The listener gets the position in the combined items list, not the
							// position within this section.
							itemClickListener?.onSideNavigationEntryClicked(index)
						}

						label = item.label

						icon = item.icon
						image = item.image

						highlighted = item.isDefault
					},
				)
			}
		}
	}

	fun setFooterView(footerView: View) {
		footerContainer.apply {
			removeAllViews()

			addView(footerView)
		}

		// Deferred through post, so it runs after this call returns; the footer's first focusable
		// view then moves up to the last item view, or gets NO_ID when there are no items.
		post {
			findFirstFocusable(footerView)?.nextFocusUpId = focusSequence.lastOrNull()?.id ?: View.NO_ID
		}
	}

	fun setSideNavigationItemClickListener(listener: SideNavigationItemClickListener) {
		itemClickListener = listener
	}

	companion object {
		const val NONE = 0x00000000

		@JvmStatic
		fun findFirstFocusable(view: View): View? {
			// Depth-first search: a visible focusable view is returned before any of its children
			// are searched.
			if (view.isFocusable && view.visibility == View.VISIBLE) return view
			if (view is ViewGroup) {
				for (index in 0 until view.childCount) {
					val focusable = findFirstFocusable(view.getChildAt(index))
					if (focusable != null) return focusable
				}
			}
			return null
		}

		@JvmStatic
		fun distributeItems(view: SideNavigationView, middleItems: List<SideNavigationItem>) {
			view.let {
				// Top and bottom sections start empty; the middle section fills the remaining slots.
				val itemsTop = emptyList<SideNavigationItem>().take(it.topItemCount)
				// With both outer lists empty this is middleItems.take(itemCount), so itemCount 6
				// with 9 items keeps the first 6.
				val itemsMiddle = middleItems.take(
					it.itemCount - emptyList<SideNavigationItem>().take(it.topItemCount).size -
						emptyList<SideNavigationItem>().take(it.bottomItemCount).size
				)
				val itemsBottom = emptyList<SideNavigationItem>().take(it.bottomItemCount)

				view.items = itemsTop + itemsMiddle + itemsBottom

				// Ids must exist before the sections are built, because each item view reads its
				// own and its neighbours' ids from itemIds.
				it.setItemIds(view.items)

				it.populateSection(it.topSection, itemsTop)
				it.populateSection(it.middleSection, itemsMiddle)
				it.populateSection(it.bottomSection, itemsBottom)

				it.focusSequence = it.topSection.children + it.middleSection.children + it.bottomSection.children
			}
		}
	}
}
