/*
 * Renders one pictogram with its drawable and label as a Compose content lambda, which is invoked
 * with a Composer and an int of changed flags. The mode fixed at construction picks what is drawn.
 * Modes 0 and 2 pass the second pictogram style with icon2 and icon2Label. Mode 1 and any other
 * value pass the first style with icon1 and icon1Label. Each branch skips itself when
 * recomposition allows; otherwise it hands the values to IconComposables.renderDrawableLabel and
 * returns Unit.
 */
package app.compose.content;

import android.graphics.drawable.Drawable;

import app.compose.screen.HeroStyle;

import app.ui.components2.IconComposables;
import app.ui.components2.TemplateIconState;

import runtime.Composables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DrawableContent implements Function2 {
	/**
	 * Selects the branch in invoke. It stays the same for the object's life because every field is
	 * final.
	 */
	public final int mode;
	/**
	 * Every branch reads this without a null check, so it must be non-null when invoke runs.
	 */
	public final HeroStyle sectionData;
	/**
	 * May be null. Each branch then passes a null drawable and a null label but still renders with
	 * the style's pictogram.
	 */
	public final TemplateIconState drawableInfo;

	public DrawableContent(HeroStyle heroStyle, TemplateIconState templateIconState, int n) {
		this.mode = n;
		this.sectionData = heroStyle;
		this.drawableInfo = templateIconState;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Even modes render the second pictogram, odd modes the first; a skipping composer skips.
		switch (this.mode) {
			case 0: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				DrawableContent drawableContent = this;
				// The branch skips to the group end only when the low two flag bits equal 2 and
				// the composer reports that it is skipping. For example, flags 2 give 2 & 3 = 2
				// and may skip, while flags 3 give 3 and always render.
				if ((n & 3) == 2) {
					ComposerImpl composer2 = (ComposerImpl)composer;
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = drawableContent.sectionData;
				Drawable drawable = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon2 : null;
				String string = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon2Label : null;
				// Every branch passes the first argument 0 and the null fifth argument the same
				// way, so the modes differ only in which pictogram, drawable and label they
				// supply.
				IconComposables.instance.renderDrawableLabel(0, heroStyle.picto2, composer, drawable, null, string);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 1: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				DrawableContent drawableContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer3 = (ComposerImpl)composer;
					if (composer3.getSkipping()) {
						composer3.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = drawableContent.sectionData;
				Drawable drawable = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon1 : null;
				String string = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon1Label : null;
				IconComposables.instance.renderDrawableLabel(0, heroStyle.picto1, composer, drawable, null, string);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 2: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				DrawableContent drawableContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer4 = (ComposerImpl)composer;
					if (composer4.getSkipping()) {
						composer4.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = drawableContent.sectionData;
				Drawable drawable = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon2 : null;
				String string = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon2Label : null;
				IconComposables.instance.renderDrawableLabel(0, heroStyle.picto2, composer, drawable, null, string);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
		}
		// Reached for every mode other than 0, 1 and 2, such as 3 or -1. It draws the first
		// pictogram exactly as mode 1 does.
		Composer composer = (Composer)object;
		int n = ((Integer)object2).intValue();
		DrawableContent drawableContent = this;
		if ((n & 3) == 2) {
			ComposerImpl composer5 = (ComposerImpl)composer;
			if (composer5.getSkipping()) {
				composer5.skipToGroupEnd();
				Unit unit = Unit.INSTANCE;
				return unit;
			}
		}
		ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
		HeroStyle heroStyle = drawableContent.sectionData;
		Drawable drawable = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon1 : null;
		String string = drawableContent.drawableInfo != null ? drawableContent.drawableInfo.icon1Label : null;
		IconComposables.instance.renderDrawableLabel(0, heroStyle.picto1, composer, drawable, null, string);
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
