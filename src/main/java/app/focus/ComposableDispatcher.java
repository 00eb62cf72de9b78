/*
 * Stores the arguments of one of five composable calls and replays that call when invoked with a
 * composer and a changed-flags integer, so a composable can run again with the values it first
 * received. The kind field picks the target. The shared value, label and action fields are cast to
 * a different type for each kind, so constructor arguments must match their kind. Every branch
 * returns Unit.
 */
package app.focus;

import offers.PremiumOffersViewModel;

import kotlin.Unit;


import util.collections.EntryList;

import listing.HttpUrls;

import app.callaction.CallToActionState;


import app.playback2.ConfigProvider;

import miniplayer.MiniPlayerControlStyle;

import imageblock.ImageBlockKt;

import modal.ModalContentKt;

import com.obnomex.component.layout.domain.core.model.Image;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionComponents;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.iconlist.IconListStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableDispatcher implements Function2 {
    /**
     * Changed flags from the original call; each replay ORs in bit 1 before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final Object action;
    public final Object label;
    public final int defaultFlags;
    public final Object value;
    public final Modifier modifier;
    public final int kind;

    /**
     * General constructor: kinds 0 to 3 pick the modal slot, call-to-action, icon list and c_2.B
     * branches, and any other value falls through to the image-block branch.
     */
    public ComposableDispatcher(Object value, Modifier modifier, Object label, Object action, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object num) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) num).getClass();
                ModalContentKt.SlotContent((ModalState) this.value, this.modifier, (ModalStyle) this.label, (Function2) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            case 1:
                ((Integer) num).getClass();
                CallToActionComponents.CallToAction((CallToActionState) this.value, this.modifier, (CallToActionStyle) this.label, (PremiumOffersViewModel) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            case 2:
                ((Integer) num).getClass();
                // In this branch label carries a second Modifier and action carries the style,
                // unlike the other branches.
                HttpUrls.renderIconList((EntryList) this.value, this.modifier, (Modifier) this.label, (IconListStyle) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            case 3:
                ((Integer) num).getClass();
                androidx.leanback.transition.c_2.B((ConfigProvider) this.value, this.modifier, (Function0) this.label, (MiniPlayerControlStyle) this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            default:
                ((Integer) num).getClass();
                // Kind 4 and any other kind outside 0 to 3 end here; label must be a String and
                // action a Function0, and modifier moves to fourth place in the call.
                ImageBlockKt.renderImageBlock((Image) this.value, (String) this.label, (Function0) this.action, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
        }
    }

    /**
     * Fixes kind at 4 for the image-block branch and takes the arguments in that call's own order.
     */
    public ComposableDispatcher(Image image, String label, Function0 action, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 4;
        this.value = image;
        this.label = label;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
