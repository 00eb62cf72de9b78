package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import resolve.invoke
import app.dimens.ComposableResult

/**
 * _alternate and _monospace default to the same _main instance, so giving only _main yields one
 * style for all three.
 */
@Immutable
@Stable
data class TornadoTypographyWithVariant(
	val _main: ComposableResult<TextStyle>,
	val _alternate: ComposableResult<TextStyle> = _main,
	val _monospace: ComposableResult<TextStyle> = _main,
	val _firstBaselineToTopHeight: ComposableResult<TextUnit>? = null,
	val _lastBaselineToBottomHeight: ComposableResult<TextUnit>? = null
) {
	@Composable
	fun getMainTextStyle(): TextStyle =
		this._main.invoke()

	// Falls back to an unspecified height when no value is configured
	@Composable
	fun getFirstBaselineToTopHeight(): TextUnit =
		this._firstBaselineToTopHeight?.invoke() ?: TextUnit.Unspecified

	/**
	 * Same fallback as the first baseline: a null provider gives TextUnit.Unspecified.
	 */
	@Composable
	fun getLastBaselineToBottomHeight(): TextUnit =
		this._lastBaselineToBottomHeight?.invoke() ?: TextUnit.Unspecified

	@Composable
	fun mainStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this.getMainTextStyle(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)

	/**
	 * All three styles share the same baseline heights; only the text style differs.
	 */
	@Composable
	fun alternateStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this._alternate.invoke(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)

	@Composable
	fun monospaceStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this._monospace.invoke(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)
}
