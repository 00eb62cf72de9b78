/*
 * Pairs up to three text style sources (main, alternate and monospace) with two optional baseline
 * heights, and resolves them during composition. Each source is resolved through the imported
 * invoke inside a @Composable method, so every getter must run within composition. The three
 * *StyleWithHeights methods differ only in the style they resolve. All three attach the same two
 * heights, so the heights never vary by variant. Alternate and monospace default to the main
 * source, so a value built with only _main gives the same style for all three variants.
 */
package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import resolve.invoke
import app.dimens.ComposableResult

/**
 * In the mask constructor, bit 2 selects alternate and bit 4 selects monospace. For example,
 * defaults = 6 gives both fields _main. With defaults = 2, the passed monospace is kept, and it
 * must be non-null or !! throws NullPointerException. Other bits have no effect.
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
	/**
	 * The form ThemeContainer (Java) calls, with the default-argument mask of the primary
	 * constructor: a null alternate or monospace whose bit (2, 4) is set takes _main, as the
	 * defaults do. The trailing marker is unused.
	 */
	constructor(
		_main: ComposableResult<TextStyle>,
		_alternate: ComposableResult<TextStyle>?,
		_monospace: ComposableResult<TextStyle>?,
		_firstBaselineToTopHeight: ComposableResult<TextUnit>?,
		_lastBaselineToBottomHeight: ComposableResult<TextUnit>?,
		defaults: Int,
		marker: Any?,
	) : this(
		_main,
		if (defaults and 2 != 0) _main else _alternate!!,
		if (defaults and 4 != 0) _main else _monospace!!,
		_firstBaselineToTopHeight,
		_lastBaselineToBottomHeight,
	)

	/**
	 * Only the main variant goes through this getter; the alternate and monospace methods invoke
	 * their fields directly.
	 */
	@Composable
	fun getMainTextStyle(): TextStyle =
		this._main.invoke()

	// Falls back to an unspecified height when no value is configured
	@Composable
	fun getFirstBaselineToTopHeight(): TextUnit =
		this._firstBaselineToTopHeight?.invoke() ?: TextUnit.Unspecified

	/**
	 * If no last-baseline source is configured, this returns TextUnit.Unspecified, matching
	 * TypographyStyle's own default.
	 */
	@Composable
	fun getLastBaselineToBottomHeight(): TextUnit =
		this._lastBaselineToBottomHeight?.invoke() ?: TextUnit.Unspecified

	/**
	 * The main style and both heights are resolved on each call. Nothing is cached here, so a
	 * recomposition resolves them again.
	 */
	@Composable
	fun mainStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this.getMainTextStyle(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)

	/**
	 * The heights come from the shared getters, so the alternate style gets the same spacing as
	 * the main style.
	 */
	@Composable
	fun alternateStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this._alternate.invoke(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)

	/**
	 * When _monospace was left at its default, this returns the main style with the same heights.
	 */
	@Composable
	fun monospaceStyleWithHeights(): TypographyStyle =
		TypographyStyle(
			textStyle = this._monospace.invoke(),
			firstBaselineToTopHeight = this.getFirstBaselineToTopHeight(),
			lastBaselineToBottomHeight = this.getLastBaselineToBottomHeight(),
		)
}
