/*
 * Renders one slot of a template as a Compose content lambda: the icon slot, the primary button or
 * the secondary button, chosen by kind. Each instance holds the template state, a style bundle and
 * the scope, and invoke reads them together with the composer and change flags it is given. The
 * icon slot shows the logo if there is one. Otherwise it shows the second icon, styled according
 * to the scope's item, and with neither it emits nothing. Each button takes its label from a
 * simple action item when there is one and its click handler from the scope.
 */
package layout.blocks;

import kotlin.Unit;

import runtime.Composables;

import collections.CollectionsKt2;

import android.graphics.drawable.Drawable;

import binding.ActionBinding;
import app.basicbutton.ButtonStyle;
import app.tornado2.ActionItem;
import app.ui.components2.IconComposables;
import app.ui.components2.TemplateIconState;
import app.ui.components2.TemplateState;

import alertview.AlertViewStyle;

import com.obnomex.component.layout.domain.core.model.Icon;
import com.obnomex.component.layout.data.core.model.IconType;
import com.obnomex.component.layout.domain.core.model.a_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import heartbeat.ActionDispatcher;

import layout3.TemplateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class BlockImageContent implements Function2 {
    // Selects which slot of the template this composable renders.
    public final int kind;
    /**
     * Source of the icons, labels and action items; every slot reads from it.
     */
    public final TemplateState block;
    /**
     * Style bundle from which each slot takes its own entry: branding, service-icon or icon style
     * for the icon slot, and primary or secondary button style for the buttons.
     */
    public final AlertViewStyle resources;
    /**
     * Scope that supplies the item deciding the second icon's style and the primary click
     * callback, and keys the remembered secondary click handler.
     */
    public final TemplateScope config;

    /**
     * Always builds the icon slot (kind 0). Note that the parameter order differs from the other
     * constructor, which takes the scope before the style.
     */
    public BlockImageContent(TemplateState templateState, AlertViewStyle alertViewStyle, TemplateScope templateScope) {
        this.kind = 0;
        this.block = templateState;
        this.resources = alertViewStyle;
        this.config = templateScope;
    }

    /**
     * Builds any slot: 0 is the icon, 1 the primary button, and every other value the secondary
     * button.
     */
    public BlockImageContent(TemplateState templateState, TemplateScope templateScope, AlertViewStyle alertViewStyle, int kind) {
        this.kind = kind;
        this.block = templateState;
        this.config = templateScope;
        this.resources = alertViewStyle;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        String content = null;
        AlertViewStyle alertViewStyle = this.resources;
        TemplateState templateState = this.block;
        TemplateScope templateScope = this.config;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                // Rendering is skipped only when both conditions hold: for example, flags 2 with
                // skipping true skips, while flags 0 always renders.
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    TemplateIconState templateIconState = templateState.icons;
                    Drawable drawable = templateIconState != null ? templateIconState.logo : null;
                    IconComposables iconComposables = IconComposables.instance;
                    // A non-null logo implies a non-null icon state, so the logo branch reads its
                    // fields without another check.
                    if (drawable != null) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each outcome opens its own keyed replaceable group so Compose can tell
                        // the logo, second-icon and empty cases apart when the chosen branch
                        // changes between recompositions.
                        composerImpl.startReplaceableGroup(1946835011);
                        String logoLabel = templateIconState.logoLabel;
                        iconComposables.renderDrawableLabel(0, alertViewStyle.brandingStyle, composerImpl, templateIconState.logo, null, logoLabel);
                        composerImpl.endReplaceableGroup(false);
                    } else {
                        Drawable secondIcon = templateIconState != null ? templateIconState.icon2 : null;
                        if (secondIcon != null) {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            composerImpl.startReplaceableGroup(1946979688);
                            // The style for the second icon depends on the Icon that a_2.g returns
                            // for the scope's item with argument 2. A null Icon, or any type other
                            // than SERVICE_ICON, selects the plain icon style.
                            Icon icon = a_2.g(2, templateScope.item);
                            if ((icon != null ? icon.c : null) == IconType.SERVICE_ICON) {
                                composerImpl.startReplaceableGroup(1947041750);
                                String secondLabel = templateIconState.icon2Label;
                                iconComposables.renderDrawableLabel(0, alertViewStyle.serviceIconStyle, composerImpl, templateIconState.icon2, null, secondLabel);
                                composerImpl.endReplaceableGroup(false);
                            } else {
                                composerImpl.startReplaceableGroup(1947166525);
                                String secondLabel = templateIconState.icon2Label;
                                iconComposables.renderDrawableLabel(0, alertViewStyle.iconStyle, composerImpl, templateIconState.icon2, null, secondLabel);
                                composerImpl.endReplaceableGroup(false);
                            }
                            // Closes the outer second-icon group. The inner group was already
                            // closed by whichever style branch ran, so the nesting balances.
                            composerImpl.endReplaceableGroup(false);
                        } else {
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            // With neither logo nor second icon, an empty group is still opened
                            // and closed so this slot's group structure keeps the same shape in
                            // every case.
                            composerImpl.startReplaceableGroup(1944552078);
                            composerImpl.endReplaceableGroup(false);
                        }
                    }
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
                    ActionBinding actionBinding = templateState.actionBinding;
                    // Only an ActionItem.Simple supplies a label. A missing binding, a missing
                    // primary item or another item type leaves the label null, and the button is
                    // still rendered.
                    ActionItem actionItem = actionBinding != null ? actionBinding.primary : null;
                    ActionItem.Simple simple = actionItem instanceof ActionItem.Simple ? (ActionItem.Simple) actionItem : null;
                    if (simple != null) {
                        content = simple.text;
                    }
                    Function0 onClick = templateScope.onPrimaryActionClick;
                    ButtonStyle buttonStyle = alertViewStyle.primaryButtonStyle;
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderLabelledButton(content, onClick, buttonStyle, composer, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) flagsObject).intValue();
                if ((flags & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal composeLocalProvider = Composables.instance;
                    ActionBinding actionBinding = templateState.actionBinding;
                    // The secondary button takes its label from the first entry of the binding's
                    // item list.
                    ActionItem actionItem = actionBinding != null ? (ActionItem) CollectionsKt2.get(0, actionBinding.items) : null;
                    ActionItem.Simple simple = actionItem instanceof ActionItem.Simple ? (ActionItem.Simple) actionItem : null;
                    if (simple != null) {
                        content = simple.text;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The click handler is rebuilt only when the scope differs from the one
                    // recorded at this position, or on first composition while the slot holds the
                    // empty marker. Otherwise the stored ActionDispatcher is reused, so the button
                    // receives the same handler instance across recompositions.
                    boolean changed = composerImpl.changed(templateScope);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionDispatcher(templateScope, 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    ButtonStyle buttonStyle = alertViewStyle.secondaryButtonStyle;
                    IconComposables iconComposables = IconComposables.instance;
                    iconComposables.renderLabelledButton(content, onClick, buttonStyle, composerImpl, 0);
                    return Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
