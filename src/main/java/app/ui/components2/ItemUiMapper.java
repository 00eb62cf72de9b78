/*
 * Turns a layout Item into a TemplateState for Compose and remembers it across recompositions. It
 * first builds a TemplateBinding from the action factory. It then resolves up to four icon slots
 * and the background image into drawables, each inside its own replace group. The item, those
 * drawables and the binding act as change keys. A new TemplateState is assembled from the item's
 * text, images, incentives, advisory, progress and action flag only when a key changed or nothing
 * is stored yet, and it is then written back to the composer; otherwise the stored state object is
 * returned as it is.
 */
package app.ui.components2;


import kotlin.collections.MapsKt;
import Ts.N_2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.binding2.TemplateBinding;
import app.icons2.ServiceIconMapper;
import app.image5.ImageLocator;
import app.image5.ImageUris;
import app.tornado2.ActionItem;
import app.tornado2.LayoutMappersKt;

import com.obnomex.component.layout.domain.core.model.ClassicItem;
import com.obnomex.component.layout.domain.core.model.ContentAdvisory;
import com.obnomex.component.layout.domain.core.model.ContentTemplateId;
import com.obnomex.component.layout.domain.core.model.Icon;
import com.obnomex.component.layout.domain.core.model.Image;
import com.obnomex.component.layout.domain.core.model.Incentive;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.domain.core.model.ItemKt;
import com.obnomex.component.layout.domain.core.model.ProgressBar;
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory;
import com.obnomex.tornado.drawable.IconRef;
import com.obnomex.tornado.drawable.IconsHelper;
import com.torvetia.app.sdk.J_2;

import content.metadata.Advisable;
import content.metadata.ItemWithBadge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public abstract class ItemUiMapper {
    /**
     * Must run during composition with the current composer, since it opens groups and reads and
     * writes a remembered slot.
     */
    public static final TemplateState mapToItemModel(Item item, IconsHelper iconsHelper, ServiceIconMapper serviceIconMapper, ContentTemplateId contentTemplateId, TemplateActionBindingFactory templateActionBindingFactory, Map map, Set set, Composer composer, int i, int i2) {
        // Bits of i2 pick defaults: with 16 set the passed map becomes an empty map, and with 32
        // set the set becomes N_2.a. For example, i2 = 48 replaces both and i2 = 0 keeps the
        // caller's values.
        if ((i2 & 16) != 0) {
            map = MapsKt.emptyMap();
        }
        if ((i2 & 32) != 0) {
            set = N_2.a;
        }
        boolean localProvider = ComposerKt.isTraceInProgress();
        // The binding is created on every call, before the memo check, so a changed binding forces
        // a rebuild below.
        TemplateBinding bindTemplate = templateActionBindingFactory.bindTemplate(item, map, contentTemplateId, set, composer);
        // The composer must be a ComposerImpl; any other Composer implementation makes this cast
        // throw ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Slots 1 to 4 are handled the same way: each branch opens a replace group with its own
        // key, and the empty else group means both branches emit exactly one group whether or not
        // the icon exists.
        Icon iconAt = ItemKt.getIconAt(1, item);
        Drawable drawable = null;
        if (iconAt != null) {
            composerImpl.startReplaceGroup(-2083434632);
            Drawable iconDrawable = J_2.L(iconAt, contentTemplateId, iconsHelper, serviceIconMapper, composerImpl, 4096);
            composerImpl.endReplaceGroup();
            drawable = iconDrawable;
        } else {
            composerImpl.startReplaceGroup(-161964151);
            composerImpl.endReplaceGroup();
        }
        Icon iconAt2 = ItemKt.getIconAt(2, item);
        Drawable drawable2 = null;
        if (iconAt2 != null) {
            composerImpl.startReplaceGroup(-2083428776);
            Drawable iconDrawable2 = J_2.L(iconAt2, contentTemplateId, iconsHelper, serviceIconMapper, composerImpl, 4096);
            composerImpl.endReplaceGroup();
            drawable2 = iconDrawable2;
        } else {
            composerImpl.startReplaceGroup(-161782615);
            composerImpl.endReplaceGroup();
        }
        Icon iconAt3 = ItemKt.getIconAt(3, item);
        Drawable drawable3 = null;
        if (iconAt3 != null) {
            composerImpl.startReplaceGroup(-2083422920);
            Drawable iconDrawable3 = J_2.L(iconAt3, contentTemplateId, iconsHelper, serviceIconMapper, composerImpl, 4096);
            composerImpl.endReplaceGroup();
            drawable3 = iconDrawable3;
        } else {
            composerImpl.startReplaceGroup(-161601079);
            composerImpl.endReplaceGroup();
        }
        Icon iconAt4 = ItemKt.getIconAt(4, item);
        Drawable drawable4 = null;
        if (iconAt4 != null) {
            composerImpl.startReplaceGroup(-2083417064);
            Drawable iconDrawable4 = J_2.L(iconAt4, contentTemplateId, iconsHelper, serviceIconMapper, composerImpl, 4096);
            composerImpl.endReplaceGroup();
            drawable4 = iconDrawable4;
        } else {
            composerImpl.startReplaceGroup(-161419543);
            composerImpl.endReplaceGroup();
        }
        // The background image id is wrapped as a ServiceIcon so it goes through J_2.M; with no
        // background, drawable5 stays null.
        Image background = ItemKt.getBackground(item);
        IconRef.ServiceIcon serviceIcon = background != null ? new IconRef.ServiceIcon(background.id) : null;
        Drawable drawable5 = null;
        if (serviceIcon != null) {
            composerImpl.startReplaceGroup(-2083409096);
            drawable5 = J_2.M(serviceIcon, contentTemplateId, iconsHelper, serviceIconMapper, composerImpl, 4096);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-161172535);
            composerImpl.endReplaceGroup();
        }
        // The non-short-circuit | makes every changed() call run each time; Compose's changed()
        // also records the new value, so skipping one would put later comparisons out of step.
        boolean changed = composerImpl.changed(item) | composerImpl.changed(drawable) | composerImpl.changed(drawable2) | composerImpl.changed(drawable3) | composerImpl.changed(drawable4) | composerImpl.changed(drawable5) | composerImpl.changed(bindTemplate);
        Object remembered = composerImpl.rememberedValue();
        // Rebuilds when any input changed or when O returns Composer.Companion.getEmpty().
        if (changed || remembered == Composer.Companion.getEmpty()) {
            Icon iconAt5;
            Icon iconAt6;
            Icon iconAt7;
            Icon iconAt8;
            Image image;
            // A null action list leaves incentives null rather than empty; for a list of 3 actions
            // the ArrayList is sized to 3, and the default of 10 applies only to iterables that
            // are not collections.
            List<Incentive> actions = ItemKt.getActions(item);
            ArrayList incentives = null;
            if (actions != null) {
                incentives = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(actions, 10));
                for (Incentive incentive : actions) {
                    incentives.add(LayoutMappersKt.toTornadoIncentive(incentive));
                }
            }
            ContentAdvisory contentAdvisory = null;
            // The advisory is read only when the item implements Advisable; other items get null.
            Advisable advisable = item instanceof Advisable ? (Advisable) item : null;
            if (advisable != null) {
                contentAdvisory = advisable.getContentAdvisory();
            }
            // Boxed so that a missing progress bar is passed as null instead of 0.
            Integer progressValue = null;
            ProgressBar progressBar = ItemKt.getProgressBar(item);
            if (progressBar != null) {
                progressValue = Integer.valueOf(progressBar.progressValue);
            }
            String title = ItemKt.getTitle(item);
            String label = ItemKt.getLabel(item);
            ItemWithBadge itemWithBadge = item instanceof ItemWithBadge ? (ItemWithBadge) item : null;
            // Besides implementing ItemWithBadge, the item must be a ClassicItem, or this cast
            // throws ClassCastException.
            String extraHighlight = itemWithBadge != null ? ((ClassicItem) itemWithBadge).extraHighlight : null;
            String link = ItemKt.getLink(item);
            String description = ItemKt.getDescription(item);
            String text = ItemKt.getText(item);
            String badge = ItemKt.getBadge(item);
            ImageLocator.Companion companion = ImageLocator.DEFAULT;
            Image image2 = ItemKt.getImage(item);
            // The URIs are built from ids that are null when the item lacks that image, and the
            // caption lookups make the same null check.
            Uri keyToUri = ImageUris.keyToUri(companion, image2 != null ? image2.id : null);
            Image image3 = ItemKt.getImage(item);
            String caption = image3 != null ? image3.caption : null;
            Image background2 = ItemKt.getBackground(item);
            Uri keyToUri2 = ImageUris.keyToUri(companion, background2 != null ? background2.id : null);
            Image background3 = ItemKt.getBackground(item);
            String backgroundCaption = background3 != null ? background3.caption : null;
            // Each drawable is paired with the caption of its slot, read again from the item; an
            // absent slot gives a null drawable and a null caption.
            TemplateIconState templateIconState = new TemplateIconState(drawable, (iconAt5 = ItemKt.getIconAt(1, item)) != null ? iconAt5.caption : null, drawable2, (iconAt6 = ItemKt.getIconAt(2, item)) != null ? iconAt6.caption : null, drawable3, (iconAt7 = ItemKt.getIconAt(3, item)) != null ? iconAt7.caption : null, drawable4, (iconAt8 = ItemKt.getIconAt(4, item)) != null ? iconAt8.caption : null, drawable5, (image = ItemKt.getBackground(item)) != null ? image.caption : null);
            // The scan stops at the first non-null action item: for [null, a] it sets the flag at
            // index 1, while an empty or all-null list leaves it false.
            boolean hasActionItem = false;
            List actionItems = bindTemplate.actionItems;
            int size = actionItems.size();
            int i3 = 0;
            while (true) {
                if (i3 >= size) {
                    break;
                }
                ActionItem actionItem = (ActionItem) actionItems.get(i3);
                if (actionItem != null) {
                    hasActionItem = true;
                    break;
                }
                i3++;
            }
            // Built only in the rebuild branch, so its fields show the item as it was when a
            // change key last differed.
            remembered = new TemplateState(title, link, description, text, label, badge, extraHighlight, keyToUri, caption, keyToUri2, backgroundCaption, templateIconState, null, incentives, contentAdvisory, progressValue, hasActionItem, bindTemplate, null, 266240, null);
            // Stored so the next call with equal keys skips the rebuild and returns this same
            // object.
            composerImpl.updateRememberedValue(remembered);
        }
        // The cast assumes the slot holds the TemplateState written above.
        TemplateState templateState = (TemplateState) remembered;
        boolean localProvider2 = ComposerKt.isTraceInProgress();
        return templateState;
    }
}
