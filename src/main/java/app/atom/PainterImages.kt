/*
 * Draws a Painter as the content of an empty Box, optionally tinted, framed by a border style and
 * labelled for accessibility. It is the shared drawing path for the helpers in DrawableIcons.
 */
package app.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object PainterImages {
	val placeholderModifier = Modifier.size(24.dp)

	@Composable
	fun painterImage(
		painter: Painter,
		contentDescriptor: String?,
		modifier: Modifier = Modifier,
		tintColor: Color = LocalContentColor.current,
		borderStyle: IconBorderStyle? = null,
	) {
		// Color.Unspecified means no colour filter, so the painter keeps its own colours; any
		// other colour tints through ColorFilter.tint.
		val tint = if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor) else null

		val semanticsModifier =
			if (contentDescriptor != null) {
				// Only a non-null description adds a semantics node; null leaves the icon without
				// a description.
				Modifier.semantics { this.contentDescription = contentDescriptor }
			} else {
				Modifier
			}

		val borderModifier =
			if (borderStyle != null) {
				// The border is drawn first. Then the content is clipped to the shape, the
				// background is filled inside that clip, and the padding insets the icon within
				// the border.
				Modifier
					.border(
						width = borderStyle.stroke,
						brush = SolidColor(borderStyle.color),
						shape = borderStyle.shape,
					).clip(borderStyle.shape)
					.background(borderStyle.background, RectangleShape)
					.padding(borderStyle.padding)
			} else {
				Modifier
			}

		// Painters without a usable intrinsic size get the default icon size.
		val sizeModifier =
			if (painter.intrinsicSize == Size.Unspecified ||
				(painter.intrinsicSize.width.isInfinite() && painter.intrinsicSize.height.isInfinite())
			) {
				// Used only when the size is unspecified or both dimensions are infinite. A
				// painter with one finite dimension gets no default size.
				placeholderModifier
			} else {
				Modifier
			}

		// The caller's modifier comes first, then the border, then the fallback size, so the
		// fallback 24 dp sits inside the padding. The painter scales with ContentScale.Fit, and
		// semantics come last.
		Box(
			modifier =
				modifier
					.then(borderModifier)
					.then(sizeModifier)
					.paint(painter, contentScale = ContentScale.Fit, colorFilter = tint)
					.then(semanticsModifier),
		)
	}
}
