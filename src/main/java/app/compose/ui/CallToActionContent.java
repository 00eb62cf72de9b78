/*
 * Restart lambdas for composables: each instance captures one composable's arguments and reruns it
 * when called with a Composer and a changed-flags value. The kind field picks the target: 0 draws
 * an hour row, 1 a drawable avatar, 2 a bookmark call to action, and any other value a
 * call-to-action button. The untyped fields hold different argument types per kind, so the
 * constructor that stored them and the branch that casts them back must agree.
 */
package app.compose.ui;

import kotlin.Unit;


import android.graphics.drawable.Drawable;

import app.avatar.AvatarComposablesKt;
import app.avatar.AvatarStyle;

import app.callaction.BookmarkCallToActionKt;
import app.callaction.CallToActionState;
import app.callaction.ScrollHolder;

import app.layout.SwitchCallable;

import app.tornado2.ActionItem;

import app.timeline.StickStyle;
import app.timeline.TimeStyle;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionComponents;
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import foundation.LayoutSpec;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.time.ZonedDateTime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CallToActionContent implements Function2 {
    /**
     * General constructor used for kinds 1 and 2, and any other caller-given kind. Field meanings
     * depend on kind: for the avatar, primary is the Drawable, secondary a String, tertiary a
     * LayoutSpec, action an AvatarStyle and fallback a Function0.
     */
    public CallToActionContent(Object primary, Object secondary, Object tertiary, Modifier composer, Object action, Object fallback, int changed, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.composer = composer;
        this.action = action;
        this.fallback = fallback;
        this.changed = changed;
    }
    /**
     * Fixes kind to 3, which falls into the default branch and renders CallToActionButton with
     * these arguments in the order given.
     */
    public CallToActionContent(CallToActionState state, CallToActionStyle style, Function2 content, Function0 onClick, LayoutSpec layoutSpec, Modifier composeModifier, int changed) {
        this.kind = 3;
        this.primary = state;
        this.secondary = style;
        this.tertiary = content;
        this.action = onClick;
        this.fallback = layoutSpec;
        this.composer = composeModifier;
        this.changed = changed;
    }
    /**
     * Fixes kind to 0. The arguments land in shuffled fields: end goes to secondary, primaryStyle
     * to tertiary, secondaryStyle to action and stickStyle to fallback, matching the order in
     * which case 0 reads them back.
     */
    public CallToActionContent(ZonedDateTime start, TimeStyle primaryStyle, TimeStyle secondaryStyle, StickStyle stickStyle, Modifier composeModifier, ZonedDateTime end, int changed) {
        this.kind = 0;
        this.primary = start;
        this.tertiary = primaryStyle;
        this.action = secondaryStyle;
        this.fallback = stickStyle;
        this.composer = composeModifier;
        this.secondary = end;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every branch the second argument is only cast and dereferenced, so it must be a
        // non-null Integer; its value is ignored in favour of the flags captured at construction.
        switch (this.kind) {
            case 0: {
                ((Integer)changedArg).getClass();
                // Sets the lowest bit of the captured flags and passes them through
                // updateChangedFlags, the form Compose restart lambdas use to rerun a composable
                // with its saved arguments.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimelineHours.HourRow((ZonedDateTime)this.primary, (TimeStyle)this.tertiary, (TimeStyle)this.action, (StickStyle)this.fallback, (Modifier)this.composer, (ZonedDateTime)this.secondary, (Composer)composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AvatarComposablesKt.DrawableAvatar((Drawable)this.primary, (String)this.secondary, (LayoutSpec)this.tertiary, (Modifier)this.composer, (AvatarStyle)this.action, (Function0)this.fallback, (Composer)composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For a bookmark, action carries an Integer and fallback the CallToActionStyle, so
                // this kind must be built through the general constructor with that layout.
                BookmarkCallToActionKt.BookmarkCallToAction((ActionItem.Bookmark)this.primary, (ScrollHolder)this.secondary, (SwitchCallable)this.tertiary, (Modifier)this.composer, (Integer)this.action, (CallToActionStyle)this.fallback, (Composer)composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CallToActionComponents.CallToActionButton((CallToActionState)this.primary, (CallToActionStyle)this.secondary, (Function2)this.tertiary, (Function0)this.action, (LayoutSpec)this.fallback, (Modifier)this.composer, (Composer)composerArg, changedFlags);
                return Unit.INSTANCE;
            }
        }

    }
    /**
     * Any value other than 0, 1 or 2 selects the call-to-action button branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object action;
    public final Object fallback;
    public final Modifier composer;
    public final int changed;
}
