/*
 * Compose icon helpers that turn an Android Drawable, or a resource id that may be a theme
 * attribute, into a painter. They pass it to PainterImages.painterImage along with the chosen
 * tint. drawableIcon and themedIcon show a tooling placeholder in inspection mode. themedIcon
 * leaves out the tint for drawables listed in a theme-provided array. That list is built once per
 * array id into resourceSetCache, reusing a per-thread TypedValue.
 */
package app.atom

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import painter.DrawablePainter
import app.resources3.DrawableIds
import app.common.ThemeUtils
import app.icon.IconStyle
import app.resources2.ResourceIdResolver
import theme.resolveAttributeResourceId

object DrawableIcons {
	@Composable
	fun toolingPlaceholder(
		contentDescriptor: String?,
		modifier: Modifier,
		tintColor: Color,
	) {
		PainterImages.painterImage(
			painter = painterResource(DrawableIds.ic_tooling_placeholder),
			contentDescriptor = contentDescriptor,
			modifier = modifier,
			tintColor = tintColor,
			borderStyle = null,
		)
	}

	@Composable
	fun styledDrawable(
		style: IconStyle,
		drawable: Drawable,
		modifier: Modifier,
		contentDescriptor: String?,
	) {
		// Only the style's height and tint are used, and the height is appended after the caller's
		// modifier.
		drawableIcon(
			drawable = drawable,
			contentDescriptor = contentDescriptor,
			modifier = modifier.height(style.height),
			tintColor = style.tint,
		)
	}

	@Composable
	fun drawableIcon(
		drawable: Drawable,
		contentDescriptor: String?,
		modifier: Modifier,
		useTint: Boolean = true,
		tintColor: Color = LocalContentColor.current,
	) {
		if (LocalInspectionMode.current) {
			toolingPlaceholder(contentDescriptor, modifier, tintColor)
			return
		}
		// Keyed on the drawable instance, so the painter is rebuilt only when a different Drawable
		// is passed. A ColorDrawable becomes a ColorPainter of its colour. Any other drawable is
		// mutated first, so drawing changes don't reach other drawables that share its state.
		val painter =
			remember(drawable) {
				if (drawable is ColorDrawable) {
					ColorPainter(Color(drawable.color))
				} else {
					DrawablePainter(drawable.mutate())
				}
			}
		// With useTint false the tint is Color.Unspecified, which painterImage treats as no colour
		// filter.
		val appliedTint = if (useTint) tintColor else Color.Unspecified
		PainterImages.painterImage(
			painter = painter,
			contentDescriptor = contentDescriptor,
			modifier = modifier,
			tintColor = appliedTint,
			borderStyle = null,
		)
	}

	/**
	 * One TypedValue per thread, reused while reading array entries instead of allocating one per
	 * entry.
	 */
	val typedValueCache = ThreadLocal<TypedValue>()
	/**
	 * Maps an array resource id to its set of resolved drawable ids; entries are only ever added,
	 * never removed.
	 */
	val resourceSetCache = LinkedHashMap<Int, Set<Int>>()

	@Composable
	fun themedIcon(
		resId: Int,
		contentDescriptor: String?,
		modifier: Modifier = Modifier,
		tintColor: Color = LocalContentColor.current,
		borderStyle: IconBorderStyle? = null,
	) {
		if (LocalInspectionMode.current) {
			toolingPlaceholder(contentDescriptor, modifier, tintColor)
			return
		}
		val context = LocalContext.current
		val theme = context.theme
		// If resId resolves through the theme to a resource id, that id is painted. Otherwise
		// resId is used directly as a drawable id. The result is remembered per resId and theme.
		val actualResId =
			remember(resId, theme) {
				ThemeUtils.resolveAttribute(theme, resId)?.resourceId ?: resId
			}
		val painter = painterResource(id = actualResId)

		// Theme attribute pointing to an array of drawables that are drawn without tint.
		val noTintAttrId = 2130970861.resolveAttributeResourceId()
		// The resolved ids are cached per array resource.
		val noTintIds =
			resourceSetCache.getOrPut(noTintAttrId) {
				// Every entry's data is resolved to an id and duplicates collapse in the set; the
				// typed array is recycled once all entries are read.
				context.resources.obtainTypedArray(noTintAttrId).let { ta ->
					val tv = typedValueCache.get() ?: TypedValue().also { typedValueCache.set(it) }
					buildSet {
						for (i in 0 until ta.length()) {
							ta.getValue(i, tv)
							add(ResourceIdResolver.resolveResourceId(context, tv.data))
						}
					}.also { ta.recycle() }
				}
			}

		val attrId = ThemeUtils.resolveAttribute(context.theme, resId)?.resourceId ?: resId
		// The same theme resolution is repeated without remember. A drawable whose resolved id is
		// in the set keeps its own colours; every other drawable gets tintColor.
		val finalTint = if (attrId in noTintIds) Color.Unspecified else tintColor

		PainterImages.painterImage(
			painter = painter,
			contentDescriptor = contentDescriptor,
			modifier = modifier,
			tintColor = finalTint,
			borderStyle = borderStyle,
		)
	}
}
