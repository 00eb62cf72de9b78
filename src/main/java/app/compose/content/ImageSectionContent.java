/*
 * Renders one part of an image section as a Compose content lambda that takes a Composer and
 * changed flags; the part is the main image, the logo, the title, the extra details or the
 * incentives row. A mode fixed at construction selects the part. The branch reads the part's style
 * from the HeroStyle and its data from the TemplateState, then passes both to an IconComposables
 * renderer. Each branch first checks whether recomposition may skip it, and every path returns
 * Unit.
 */
package app.compose.content;


import app.compose.screen.HeroStyle;


import app.ui.components2.IconComposables;
import app.ui.components2.TemplateState;

import runtime.Composables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

public final class ImageSectionContent implements Function2 {
	/**
	 * Modes 0 and 4 draw the main image, 1 and 5 the logo, 2 and 7 the title, and 3 and 6 the
	 * extra details. Any other value draws the incentives row.
	 */
	public final int mode;
	public final HeroStyle sectionData;
	/**
	 * Every branch dereferences this without a null check, so it must be non-null when invoke
	 * runs, unlike the drawable state in DrawableContent. sectionData must also be non-null.
	 */
	public final TemplateState imageInfo;

	public ImageSectionContent(HeroStyle heroStyle, TemplateState templateState, int n) {
		this.mode = n;
		this.sectionData = heroStyle;
		this.imageInfo = templateState;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		// Each mode renders one slot; when (flags & 3) == 2 a skipping composer skips it.
		switch (this.mode) {
			case 0: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				// The branch skips only when the low two bits of the flags equal 2 and the
				// composer is skipping. Flags 2 can skip, while flags 0, 1 or 3 always render. The
				// same test opens every branch.
				if ((n & 3) == 2) {
					ComposerImpl composer2 = (ComposerImpl)composer;
					if (composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// The image and logo calls share the false flag and the 3080 argument. They differ
				// in style, URI, caption and modifier, and in the last int, which is 48 here and
				// 32 for the logo.
				IconComposables.instance.renderImage(heroStyle.image, imageSectionContent.imageInfo.imageUri, imageSectionContent.imageInfo.imageCaption, false, null, composer, 3080, 48);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 1: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer3 = (ComposerImpl)composer;
					if (composer3.getSkipping()) {
						composer3.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// Only the logo receives a modifier, built by passing Modifier.Companion and the
				// logo style's width to d_2.m. The main image branches pass null instead.
				Modifier modifier = androidx.compose.foundation.layout.d_2.m(Modifier.Companion, heroStyle.logo.width);
				IconComposables.instance.renderImage(heroStyle.logo, imageSectionContent.imageInfo.imageLogoUri, imageSectionContent.imageInfo.imageLogoCaption, false, (Modifier)modifier, composer, 3080, 32);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 2: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer4 = (ComposerImpl)composer;
					if (composer4.getSkipping()) {
						composer4.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// Text parts pass the matching HeroStyle text style and the TemplateState string,
				// with a null third argument and 0 flags.
				IconComposables.instance.renderText(heroStyle.title, imageSectionContent.imageInfo.title, null, composer, 0);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 3: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer5 = (ComposerImpl)composer;
					if (composer5.getSkipping()) {
						composer5.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				IconComposables.instance.renderText(heroStyle.extraDetails, imageSectionContent.imageInfo.extraDetails, null, composer, 0);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 4: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer6 = (ComposerImpl)composer;
					if (composer6.getSkipping()) {
						composer6.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// Mode 4 repeats mode 0 call for call, so both modes render the same main image.
				IconComposables.instance.renderImage(heroStyle.image, imageSectionContent.imageInfo.imageUri, imageSectionContent.imageInfo.imageCaption, false, null, composer, 3080, 48);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 5: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer7 = (ComposerImpl)composer;
					if (composer7.getSkipping()) {
						composer7.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				Modifier modifier = androidx.compose.foundation.layout.d_2.m(Modifier.Companion, heroStyle.logo.width);
				// Identical to mode 1, including the modifier built from the logo width.
				IconComposables.instance.renderImage(heroStyle.logo, imageSectionContent.imageInfo.imageLogoUri, imageSectionContent.imageInfo.imageLogoCaption, false, (Modifier)modifier, composer, 3080, 32);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 6: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer8 = (ComposerImpl)composer;
					if (composer8.getSkipping()) {
						composer8.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// Mode 6 renders the extra details exactly as mode 3 does.
				IconComposables.instance.renderText(heroStyle.extraDetails, imageSectionContent.imageInfo.extraDetails, null, composer, 0);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			case 7: {
				Composer composer = (Composer)object;
				int n = ((Integer)object2).intValue();
				ImageSectionContent imageSectionContent = this;
				if ((n & 3) == 2) {
					ComposerImpl composer9 = (ComposerImpl)composer;
					if (composer9.getSkipping()) {
						composer9.skipToGroupEnd();
						Unit unit = Unit.INSTANCE;
						return unit;
					}
				}
				ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
				HeroStyle heroStyle = imageSectionContent.sectionData;
				// Mode 7 renders the title exactly as mode 2 does.
				IconComposables.instance.renderText(heroStyle.title, imageSectionContent.imageInfo.title, null, composer, 0);
				Unit unit = Unit.INSTANCE;
				return unit;
			}
		}
		// Reached for any mode outside 0 through 7, such as 8 or -1. It renders the incentives
		// list instead of a single image or text.
		Composer composer = (Composer)object;
		int n = ((Integer)object2).intValue();
		ImageSectionContent imageSectionContent = this;
		if ((n & 3) == 2) {
			ComposerImpl composer10 = (ComposerImpl)composer;
			if (composer10.getSkipping()) {
				composer10.skipToGroupEnd();
				Unit unit = Unit.INSTANCE;
				return unit;
			}
		}
		ProvidableCompositionLocal composeLocalProvider = Composables.localProvider;
		HeroStyle heroStyle = imageSectionContent.sectionData;
		// The incentives style's height goes to renderFloatItems as a float, next to the state's
		// incentives list, with a null third argument and 0 flags.
		Float f2 = Float.valueOf(heroStyle.incentives.height);
		List list = imageSectionContent.imageInfo.incentives;
		IconComposables.instance.renderFloatItems(f2.floatValue(), list, null, composer, 0);
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
