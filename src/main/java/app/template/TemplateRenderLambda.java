/*
 * Compose callback that holds three captured objects, a flags int and a tag, and on invoke picks
 * one renderer by tag. The renderers include chip rows, a timeline, labeled text, grid and image
 * rows, a call-to-action, a themed block, an icon list, stories content, a label, a switch thumb
 * and several template factories' render methods. Which constructor is used decides what first,
 * second and third hold, and invoke casts them back for the chosen tag. A tag that does not match
 * its objects therefore fails with ClassCastException only when invoke runs. Each call returns
 * Unit.
 */
package app.template;



import app.atom.ComposeWidgetsKt;
import app.atom.SwitchState;
import app.callaction.CallToActionIconStyle;
import app.calltoaction.JumbotronSquareOverlayStyle;
import app.chips.ChipBinder;
import app.common.ColorUtils;
import app.compose.ui.TimelineHours;
import app.compose.util.ComposeUtils;
import ui.iconlist.IconListStyle;
import app.theme4.ThemeContainer;
import app.timeline.TimelineStyle;
import app.ui.content.ContentRenderer;
import app.ui.switches.SwitchStyle;
import app.ui.text.TornadoTextStyle;
import app.util.HttpUrls;
import app.util3.ComposeSupportKt;
import app.tornado2.TornadoAdditionalMetadata;

import androidx.leanback.transition.c_2;


import com.obnomex.feature.stories.domain.NoOpStoriesProvider;
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;
import com.obnomex.tornado.compose.template.CommonEmptyTemplateFactory;
import com.obnomex.tornado.compose.template.CommonJumbotronSquareTemplateFactory;
import com.obnomex.tornado.compose.template.CommonPlaceholderTemplateFactory;
import com.obnomex.tornado.compose.template.CommonSquareTemplateFactory;
import com.obnomex.tornado.compose.token.color.TornadoColorScheme;
import com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero.TvSixPlayHeroTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvCardTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvHeroTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvHorizontalCardTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvMimeRelTemplateFactory;
import com.obnomex.tornado.tv.compose.template.TvPosterTemplateFactory;

import epg.Timeline;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout3.TemplateScope;

import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class TemplateRenderLambda implements Function2 {
    /**
     * Values 0 to 20 select named branches in invoke; any other value falls to the switch-thumb
     * branch.
     */
    public final int tag;
    /**
     * Most branches pass flags | 1 through updateChangedFlags. Branches 6, 11 and 14 pass the
     * stored value as a separate raw argument.
     */
    public final int flags;
    /**
     * Typed only by the branch that reads it: a list, factory, string, style or provider,
     * depending on the tag.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Fixes the tag to 6, the call-to-action branch. Only flags and the three objects are kept
     * from the arguments.
     */
    public TemplateRenderLambda( int flags, CallToActionIconStyle first, Modifier third, BasicButtonState second, int extra )
    {
        this.tag = 6;
        this.flags = flags;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes the tag to 4. The style comes first in the parameters but is stored as second, and the
     * list is stored as first, which is the order branch 4 reads them in.
     */
    public TemplateRenderLambda( JumbotronSquareOverlayStyle second, List first, Modifier third, int flags )
    {
        this.tag = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.flags = flags;
    }

    /**
     * General form: the caller supplies the tag, and so must supply objects of the types that
     * branch casts to.
     */
    public TemplateRenderLambda( Object first, Object second, Object third, int flags, int tag )
    {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Same as the previous constructor, except that an extra int is taken before flags and is not
     * stored.
     */
    public TemplateRenderLambda( Object first, Object second, Object third, int extra, int flags, int tag )
    {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke( Object input, Object changed ) {
        // Every branch first casts input to Composer and unboxes changed. A null changed throws
        // NullPointerException and a non-Integer throws ClassCastException, whether the branch
        // calls getClass or intValue.
        switch ( this.tag )
        {
            case 0:
            {
                List first = (List) this.first;
                IncentivesGapStyle second = (IncentivesGapStyle) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // ChipRow takes the flags first and the list last, the reverse of the stored
                // order. For example, flags 4 reaches it as updateChangedFlags(4 | 1 = 5).
                ChipBinder.ChipRow( RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), second, composer, third, first );
                break;
            }
            case 1:
            {
                Timeline first = (Timeline) this.first;
                TimelineStyle second = (TimelineStyle) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // Unlike most branches, the arguments here follow the stored order, with the
                // composer and flags appended.
                TimelineHours.Timeline( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 2:
            {
                TvSixPlayHeroTemplateFactory first = (TvSixPlayHeroTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Template factory branches (2, 7 to 10, 15 to 20) all call render on first with
                // the scope in second and the modifier in third.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 3:
            {
                String first = (String) this.first;
                String second = (String) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // renderLabeledText takes the flags and composer before the modifier and the two
                // strings.
                ComposeUtils.renderLabeledText( RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, third, first, second );
                break;
            }
            case 4:
            {
                JumbotronSquareOverlayStyle second = (JumbotronSquareOverlayStyle) this.second;
                List first = (List) this.first;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // Built by the tag-4 constructor, so second holds the style and first holds the
                // list.
                ComposeSupportKt.ItemGridRows( second, first, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 5:
            {
                JumbotronSquareOverlayStyle first = (JumbotronSquareOverlayStyle) this.first;
                TornadoAdditionalMetadata second = (TornadoAdditionalMetadata) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // Here the style sits in first, not second as in branch 4, so constructors for
                // tags 4 and 5 must place it differently.
                ComposeSupportKt.ImageTextRow( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 6:
            {
                CallToActionIconStyle first = (CallToActionIconStyle) this.first;
                Modifier third = (Modifier) this.third;
                BasicButtonState second = (BasicButtonState) this.second;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // Here a fixed 1 goes through T.v_2.O. The stored flags are passed unchanged as the
                // first argument to c_2.g.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Built by the tag-6 constructor, which stores the button state in second.
                c_2.g( this.flags, first, third, second, composer, updatedFlags );
                break;
            }
            case 7:
            {
                CommonEmptyTemplateFactory first = (CommonEmptyTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same render call shape as branch 2, applied to the empty-template factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 8:
            {
                CommonJumbotronSquareTemplateFactory first = (CommonJumbotronSquareTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the jumbotron-square factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 9:
            {
                CommonPlaceholderTemplateFactory first = (CommonPlaceholderTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the placeholder factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 10:
            {
                CommonSquareTemplateFactory first = (CommonSquareTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Computed into a local first, but the value equals the form used in the other
                // factory branches.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                first.render( second, third, composer, updatedFlags2 );
                break;
            }
            case 11:
            {
                // Third is cast to ComposableLambdaImpl here, not Modifier, so the stored value must be of that type.
                TornadoColorScheme first = (TornadoColorScheme) this.first;
                ThemeContainer second = (ThemeContainer) this.second;
                ComposableLambdaImpl third = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // A fixed 385 goes through updateChangedFlags, and the stored flags follow
                // unchanged as the last argument.
                ColorUtils.renderThemed( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(385), this.flags );
                break;
            }
            case 12:
            {
                String first = (String) this.first;
                IconListStyle second = (IconListStyle) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // The string in first is passed ahead of the icon list style and modifier.
                HttpUrls.renderIconList( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 13:
            {
                NoOpStoriesProvider first = (NoOpStoriesProvider) this.first;
                String second = (String) this.second;
                // Third must be an PaddingValues for this branch.
                PaddingValues third = (PaddingValues) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // Content is called on the stories provider itself, with the string and padding
                // from second and third.
                first.Content( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 14:
            {
                String first = (String) this.first;
                TornadoTextStyle second = (TornadoTextStyle) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                // As in branch 11, the stored flags are passed unchanged last, and a fixed 1 goes
                // through updateChangedFlags.
                ContentRenderer.renderLabel( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags );
                break;
            }
            case 15:
            {
                TvAlertViewTemplateFactory first = (TvAlertViewTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same render call shape as the other template factory branches, applied to the
                // alert-view factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 16:
            {
                TvCardTemplateFactory first = (TvCardTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the card factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 17:
            {
                TvHeroTemplateFactory first = (TvHeroTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the hero factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 18:
            {
                TvHorizontalCardTemplateFactory first = (TvHorizontalCardTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the horizontal-card factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 19:
            {
                TvMimeRelTemplateFactory first = (TvMimeRelTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the mime-rel factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            case 20:
            {
                TvPosterTemplateFactory first = (TvPosterTemplateFactory) this.first;
                TemplateScope second = (TemplateScope) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).intValue();
                // Same shape, applied to the poster factory.
                first.render( second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
            default:
            {
                // Reached for every tag outside 0 to 20, such as 21 or -1, so those tags need a
                // switch style, a switch state and a modifier.
                SwitchStyle first = (SwitchStyle) this.first;
                SwitchState second = (SwitchState) this.second;
                Modifier third = (Modifier) this.third;
                Composer composer = (Composer) input;
                ( (Integer) changed ).getClass();
                ComposeWidgetsKt.drawSwitchThumb( first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1) );
                break;
            }
        }
        // The same Unit is returned whichever branch ran, so callers cannot tell from the result
        // which renderer drew.
        return Unit.INSTANCE;
    }
}
