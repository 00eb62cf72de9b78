/*
 * Serves as two composable bodies in a single Function2, picked by the constructor used. Kind 0
 * draws a basic button. It shows the Focused state while the captured boolean state is true,
 * builds a clickable, focusable and observed modifier chain from the button style, and hands the
 * shape, colors, border, padding and a content lambda to ImageBinder.bind. Kind 1 only forwards
 * its captured values to the captured BlockRenderer's render. The Object fields are shared by both
 * kinds and hold different types in each, so each branch casts them back to what its own
 * constructor stored.
 */
package app.basicbutton;

import actions.IndexedAction;

import androidx.compose.foundation.layout.IntrinsicSize;

import kotlin.Unit;

import runtime.Composables;

import com.obnomex.tornado.compose.BlockRenderer;
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;

import app.button.BasicButtonBorderStroke;
import app.button.BasicButtonColors;
import app.paging.PaginatedBlock;
import app.callaction.ScrollHolder;
import app.ui.text.TornadoTextStyle;
import app.view.draw.ImageBinder;
import app.compose4.FocusModifiersKt;
import app.compose4.WrappedObserver;
import command.result.SplashNodeDefinitions;

import androidx.compose.foundation.ClickableKt;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import java.util.Map;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;

public final class BasicButtonLambda implements Function2 {
    /**
     * 0 draws the button; any other value, here 1, forwards to BlockRenderer.render.
     */
    public final int kind;
    public final Object $buttonState;
    public final Object $styleConfig;
    public final Object $focusRequester;
    public final Object $interactionSource;
    public final Object $checkedState;
    public final Object $state;
    public final Object $label;
    public final Object $onClickListener;
    public final Function0 $onClick;
    public final Modifier $colors;
    public final boolean $useTint;

    /**
     * Kind 1 keeps the renderer in $buttonState and the block in $styleConfig, and its other
     * arguments fill the remaining fields in order.
     */
    public BasicButtonLambda(BlockRenderer blockRenderer, PaginatedBlock paginatedBlock, Map map, ScrollHolder scrollHolder, Function1 function1, Function2 function2, Function1 function12, Function1 function13, Function0 function0, Modifier composeModifier, boolean z, int i) {
        this.kind = 1;
        this.$buttonState = blockRenderer;
        this.$styleConfig = paginatedBlock;
        this.$focusRequester = map;
        this.$interactionSource = scrollHolder;
        this.$checkedState = function1;
        this.$state = function2;
        this.$label = function12;
        this.$onClickListener = function13;
        this.$onClick = function0;
        this.$colors = composeModifier;
        this.$useTint = z;
    }

    /**
     * The first argument must be a Composer; the second is an Integer of changed bits, which only
     * kind 0 reads.
     */
    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                BasicButtonState basicButtonState = (BasicButtonState) this.$buttonState;
                ButtonStyle buttonStyle = (ButtonStyle) this.$styleConfig;
                FocusRequester focusRequester = (FocusRequester) this.$focusRequester;
                InteractionSource interactionSource = (InteractionSource) this.$interactionSource;
                MutableState checkedState = (MutableState) this.$checkedState;
                IconItem iconItem = (IconItem) this.$state;
                String label = (String) this.$label;
                TornadoTextStyle textStyle = (TornadoTextStyle) this.$onClickListener;
                Composer composer = (Composer) obj;
                // When the low two changed bits equal 2, no input changed, so a composer that is
                // allowed to skip jumps to the group end and nothing is redrawn.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CompositionLocal compositionLocal = Composables.LocalProvider;
                // A true checked state overrides the state that was passed and forces the Focused
                // look.
                if (((Boolean) checkedState.getValue()).booleanValue()) {
                    basicButtonState = BasicButtonState.Focused;
                }
                BasicButtonBorderStroke basicButtonBorderStroke = buttonStyle.border;
                Shape shape = buttonStyle.shape;
                BasicButtonColors basicButtonColors = buttonStyle.colors;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // The click callback object is made once and reused across recompositions; the
                // Empty sentinel marks the first composition.
                Object rememberedValue = composerImpl2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SplashNodeDefinitions(26);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                // clickable is always enabled here with the remembered callback, and the real
                // onClick goes to ImageBinder.bind.
                Modifier clickable = ClickableKt.clickable(this.$colors, true, (Function1) rememberedValue);
                float f = buttonStyle.minHeight;
                // The style's minimum width and height and IntrinsicSize.Max go into the modifier
                // chain before focus handling.
                Modifier sized = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.l(clickable, buttonStyle.minWidth, f), IntrinsicSize.Max);
                // This second remembered slot is read in the same order it was written, and
                // swapping the two reads would hand each one the other's cached object.
                Object rememberedAction = composerImpl2.rememberedValue();
                if (rememberedAction == Composer.Companion.getEmpty()) {
                    rememberedAction = new IndexedAction(6);
                    composerImpl2.updateRememberedValue(rememberedAction);
                }
                // The focusable modifier uses the captured focus requester and interaction source,
                // and WrappedObserver then observes that same source on the result.
                Modifier finalElement = WrappedObserver.observe(FocusModifiersKt.focusable(sized, (Function0) rememberedAction, null, focusRequester, false, interactionSource, null, composerImpl2, 48, 42), interactionSource, composerImpl2, 0);
                PaddingValues paddingValues = buttonStyle.padding;
                // The content lambda is remembered under a fixed key and gets the style, icon,
                // label, tint flag and text style, so the button body can use all of them.
                ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(868539757, true, new BasicButtonContent(buttonStyle, iconItem, label, this.$useTint, textStyle), composerImpl2, 54);
                ImageBinder.bind(this.$onClick, finalElement, basicButtonState, shape, basicButtonColors, basicButtonBorderStroke, paddingValues, interactionSource, null, rememberComposableLambda, composerImpl2, 0, 576);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Kind 1 normalizes a mask of just bit 1 each time and ignores the incoming
                // changed bits.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ((BlockRenderer) this.$buttonState).render((PaginatedBlock) this.$styleConfig, (Map) this.$focusRequester, (ScrollHolder) this.$interactionSource, (Function1) this.$checkedState, (Function2) this.$state, (Function1) this.$label, (Function1) this.$onClickListener, this.$onClick, this.$colors, this.$useTint, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 puts the icon in $state and the text style in $onClickListener; invoke casts each one
     * back from those fields.
     */
    public BasicButtonLambda(BasicButtonState basicButtonState, ButtonStyle buttonStyle, Modifier composeModifier, FocusRequester focusRequester, InteractionSource interactionSource, Function0 function0, MutableState mutableState, IconItem iconItem, String str, boolean z, TornadoTextStyle textStyle) {
        this.kind = 0;
        this.$buttonState = basicButtonState;
        this.$styleConfig = buttonStyle;
        this.$colors = composeModifier;
        this.$focusRequester = focusRequester;
        this.$interactionSource = interactionSource;
        this.$onClick = function0;
        this.$checkedState = mutableState;
        this.$state = iconItem;
        this.$label = str;
        this.$useTint = z;
        this.$onClickListener = textStyle;
    }
}
