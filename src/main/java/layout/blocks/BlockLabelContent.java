/*
 * Renders one element of a horizontal card as a Compose content lambda, picked by kind: a text
 * line, the image, the badge icon, one of three pictograms or the progress indicator. Each slot
 * pairs one style from the card style bundle with the matching value from the template state and
 * hands both to a single IconComposables call. Several kinds render the same element, so either
 * number selects it. Absent values are passed on as null rather than skipped, leaving the renderer
 * to decide what to draw. Every branch applies the same skip check on the change flags before
 * doing any work.
 */
package layout.blocks;

import kotlin.Unit;

import runtime.Composables;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.contract.HorizontalCardStyle;
import app.icon.IconStyle;
import app.imagestyle.ImageStyle;
import app.ui.components2.IconComposables;
import app.ui.components2.TemplateIconState;
import app.ui.components2.TemplateState;
import app.ui.text.TornadoTextStyle;
import factory.api.BadgeStyle;
import progressstyle.ProgressStyle;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class BlockLabelContent implements Function2 {
    // Selects which slot of the horizontal card this composable renders.
    public final int kind;
    /**
     * Style bundle with one entry per slot: text styles, image, badge, three pictogram styles and
     * progress.
     */
    public final HorizontalCardStyle binding;
    /**
     * Template state holding the text, image, icon and progress values that the slots render.
     */
    public final TemplateState block;

    /**
     * Stores kind as given. Values 0 to 19 select specific slots, and any other value, including a
     * negative one, renders the highlight line.
     */
    public BlockLabelContent(HorizontalCardStyle horizontalCardStyle, TemplateState templateState, int kind) {
        this.kind = kind;
        this.binding = horizontalCardStyle;
        this.block = templateState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Drawable drawable = null;
        String content = null;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Skips only when the low two change-flag bits equal 2 and the composer is
                // skipping, in which case skipToGroupEnd keeps the previous output. Any other
                // combination, such as flags 0, renders.
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Description line: the description style with the template's description
                    // text.
                    TornadoTextStyle textStyle = this.binding.description;
                    String value = this.block.description;
                    // Copying only a non-null value leaves content null otherwise, so a missing
                    // description reaches renderText as null.
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Details line, drawn with the details style.
            case 1: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.details;
                    String value = this.block.details;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 2 renders exactly what kind 0 renders: the description line.
            case 2: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.description;
                    String value = this.block.description;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 3 repeats kind 1: the details line.
            case 3: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.details;
                    String value = this.block.details;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Image slot with a computed overlay flag, unlike kind 13, which always passes false.
            case 4: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ImageStyle imageStyle = this.binding.image;
                    Uri uri = this.block.imageUri;
                    String caption = this.block.imageCaption;
                    if (caption != null) {
                        content = caption;
                    }
                    boolean hasOverlay;
                    // The flag is true when the template has extra highlight text or a third icon.
                    // For example, extraHighlight null with icons.icon3 set gives true, while both
                    // absent, or icons itself null, gives false.
                    if (this.block.extraHighlight != null) {
                        hasOverlay = true;
                    } else {
                        TemplateIconState templateIconState = this.block.icons;
                        if ((templateIconState != null ? templateIconState.icon3 : null) != null) {
                            hasOverlay = true;
                        } else {
                            hasOverlay = false;
                        }
                    }
                    IconComposables.instance.renderImage(imageStyle, uri, content, hasOverlay, null, composer, 8, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Badge slot: the badge style with the fourth icon.
            case 5: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    BadgeStyle badgeStyle = this.binding.badge;
                    TemplateIconState templateIconState = this.block.icons;
                    // Without an icon state, drawable keeps its initial null and the badge is
                    // rendered with no icon.
                    if (templateIconState != null) {
                        drawable = templateIconState.icon4;
                    }
                    IconComposables.instance.renderIcon(badgeStyle, drawable, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // First pictogram: icon1 and its label drawn with the picto1 style.
            case 6: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    IconStyle iconStyle = this.binding.picto1;
                    TemplateIconState templateIconState = this.block.icons;
                    // The drawable and the label are read separately, each guarded by the same
                    // null check, so both are null when the icon state is missing.
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon1 : null;
                    if (templateIconState != null) {
                        content = templateIconState.icon1Label;
                    }
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, content);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Third pictogram: icon3 and icon3Label drawn with the picto3 style. The same icon3
            // also turns on the overlay flag in kind 4.
            case 7: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    IconStyle iconStyle = this.binding.picto3;
                    TemplateIconState templateIconState = this.block.icons;
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon3 : null;
                    if (templateIconState != null) {
                        content = templateIconState.icon3Label;
                    }
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, content);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Extra highlight line. Its text is the same value that turns on the image overlay
            // flag in kind 4.
            case 8: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.extraHighlight;
                    String value = this.block.extraHighlight;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Progress slot: the nullable progress Integer goes to renderBadge unchanged, so a
            // missing value is passed as null, not as 0.
            case 9: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ProgressStyle progressStyle = this.binding.progress;
                    Integer progressValue = this.block.progress;
                    IconComposables.instance.renderBadge(progressStyle, progressValue, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Title line with the title style.
            case 10: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.title;
                    String value = this.block.title;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Extra title line with the extraTitle style.
            case 11: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.extraTitle;
                    String value = this.block.extraTitle;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Highlight line. The default branch renders the same thing for every kind not listed.
            case 12: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.highlight;
                    String value = this.block.highlight;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Image slot without an overlay. It passes false whatever the extra highlight or icons
            // hold, and its next-to-last argument is 3080 where kind 4 passes 8.
            case 13: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ImageStyle imageStyle = this.binding.image;
                    Uri uri = this.block.imageUri;
                    String caption = this.block.imageCaption;
                    if (caption != null) {
                        content = caption;
                    }
                    IconComposables.instance.renderImage(imageStyle, uri, content, false, null, composer, 3080, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 14 repeats kind 5: the badge with the fourth icon.
            case 14: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    BadgeStyle badgeStyle = this.binding.badge;
                    TemplateIconState templateIconState = this.block.icons;
                    if (templateIconState != null) {
                        drawable = templateIconState.icon4;
                    }
                    IconComposables.instance.renderIcon(badgeStyle, drawable, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Second pictogram: icon2 and icon2Label drawn with the picto2 style, both null when
            // the icon state is missing.
            case 15: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    IconStyle iconStyle = this.binding.picto2;
                    TemplateIconState templateIconState = this.block.icons;
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon2 : null;
                    if (templateIconState != null) {
                        content = templateIconState.icon2Label;
                    }
                    IconComposables.instance.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, content);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 16 repeats kind 6: the first pictogram.
            case 16: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    IconStyle iconStyle = this.binding.picto1;
                    TemplateIconState templateIconState = this.block.icons;
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon1 : null;
                    if (templateIconState != null) {
                        content = templateIconState.icon1Label;
                    }
                    IconComposables.instance.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, content);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 17 repeats kind 9: the progress slot.
            case 17: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ProgressStyle progressStyle = this.binding.progress;
                    Integer progressValue = this.block.progress;
                    IconComposables.instance.renderBadge(progressStyle, progressValue, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 18 repeats kind 10: the title line.
            case 18: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.title;
                    String value = this.block.title;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Kind 19 repeats kind 11: the extra title line.
            case 19: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.extraTitle;
                    String value = this.block.extraTitle;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Every other kind, including 20 and above or any negative value, renders the
            // highlight line, the same as kind 12.
            default: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TornadoTextStyle textStyle = this.binding.highlight;
                    String value = this.block.highlight;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
