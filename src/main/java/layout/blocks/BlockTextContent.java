/*
 * Renders one element of a card as a Compose content lambda, picked by kind: the badge icon, the
 * incentive list, two pictograms, progress, four text lines or the image. Each slot pairs one
 * entry of the card style bundle with the matching value from the template state and passes both
 * to one IconComposables call, sending null where the value is absent. The image slot also derives
 * its overlay flag from whether the template has any incentives. All slots share the same skip
 * check on the Compose change flags.
 */
package layout.blocks;

import kotlin.Unit;

import runtime.Composables;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.icon.IconStyle;
import app.imagestyle.ImageStyle;
import app.ui.card.CardStyle;
import app.ui.components2.IconComposables;
import app.ui.components2.TemplateIconState;
import app.ui.components2.TemplateState;
import app.ui.text.TornadoTextStyle;
import factory.api.BadgeStyle;
import progressstyle.ProgressStyle;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class BlockTextContent implements Function2 {
    // Selects which slot of the card this composable renders.
    public final int kind;
    /**
     * Style bundle supplying the badge, incentive, pictogram, progress, text and image styles.
     */
    public final CardStyle binding;
    /**
     * Template state holding the values each slot renders, including the incentive list read by
     * both kind 1 and the image slot.
     */
    public final TemplateState block;

    /**
     * Stores kind as given. Values 0 to 8 select specific slots, and any other value renders the
     * image.
     */
    public BlockTextContent(CardStyle cardStyle, TemplateState templateState, int kind) {
        this.kind = kind;
        this.binding = cardStyle;
        this.block = templateState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Drawable drawable = null;
        String content = null;
        CardStyle cardStyle = this.binding;
        TemplateState templateState = this.block;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Skips only when the low two change-flag bits equal 2 and the composer is
                // skipping. Then skipToGroupEnd reuses the previous output, and any other
                // combination renders.
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Badge slot: the badge style with the fourth icon, or a null drawable when
                    // the icon state is missing.
                    BadgeStyle badgeStyle = cardStyle.badge;
                    TemplateIconState templateIconState = templateState.icons;
                    if (templateIconState != null) {
                        drawable = templateIconState.icon4;
                    }
                    IconComposables.instance.renderIcon(badgeStyle, drawable, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Incentive list: the incentives style and the template's incentive items go
                    // straight to renderItemList, with no null or emptiness check here.
                    IconComposables.instance.renderItemList(0, cardStyle.incentives, composer, null, templateState.incentives);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Second pictogram: icon2 and icon2Label under the picto2 style. Each is read
                    // through its own null check, so both are null without an icon state.
                    IconStyle iconStyle = cardStyle.picto2;
                    TemplateIconState templateIconState = templateState.icons;
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon2 : null;
                    String label = templateIconState != null ? templateIconState.icon2Label : null;
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, label);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // First pictogram: icon1 and icon1Label under the picto1 style, handled the
                    // same way as kind 2.
                    IconStyle iconStyle = cardStyle.picto1;
                    TemplateIconState templateIconState = templateState.icons;
                    Drawable iconDrawable = templateIconState != null ? templateIconState.icon1 : null;
                    String label = templateIconState != null ? templateIconState.icon1Label : null;
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderDrawableLabel(0, iconStyle, composer, iconDrawable, null, label);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ProgressStyle progressStyle = cardStyle.progress;
                    // Progress slot: the nullable Integer is passed unchanged, so a missing
                    // progress arrives as null rather than 0.
                    Integer progressValue = templateState.progress;
                    IconComposables.instance.renderBadge(progressStyle, progressValue, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Extra title line with the extraTitle style.
                    TornadoTextStyle textStyle = cardStyle.extraTitle;
                    String value = templateState.extraTitle;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Title line with the title style.
                    TornadoTextStyle textStyle = cardStyle.title;
                    String value = templateState.title;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Highlight line with the highlight style.
                    TornadoTextStyle textStyle = cardStyle.highlight;
                    String value = templateState.highlight;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    // Details line with the details style.
                    TornadoTextStyle textStyle = cardStyle.details;
                    String value = templateState.details;
                    if (value != null) {
                        content = value;
                    }
                    IconComposables.instance.renderText(textStyle, content, null, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 to 8, including negatives, renders the image with its
                // caption.
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ImageStyle imageStyle = cardStyle.image;
                    Uri uri = templateState.imageUri;
                    String caption = templateState.imageCaption;
                    if (caption != null) {
                        content = caption;
                    }
                    // The overlay flag is true only for a non-null, non-empty incentive list. For
                    // example, a list of two incentives gives true, while an empty list or null
                    // gives false.
                    Collection incentives = (Collection) templateState.incentives;
                    IconComposables.instance.renderImage(imageStyle, uri, content, !(incentives == null || incentives.isEmpty()), null, composer, 8, 48);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
