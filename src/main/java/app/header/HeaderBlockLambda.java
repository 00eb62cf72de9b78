/*
 * Composable lambda that the Compose runtime calls with a Composer and an int, and that replays
 * one of two stored composable calls using the arguments captured at construction. The constructor
 * used fixes kind: the first stores a title and a header style and renders a header block, and the
 * second stores an icon and a content lambda and draws an icon button. Both paths share the
 * action, modifier, flag, changed and defaults fields, and both return Unit.
 */
package app.header;

import kotlin.Unit;


import app.atom.IconButtonComponents;
import app.icon.IconData;

import com.obnomex.component.layout.domain.core.model.Title;
import com.obnomex.tornado.compose.block.header.HeaderBlockRenderer;
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class HeaderBlockLambda implements Function2 {

    /**
     * Holds the Title for kind 0 or the IconData for kind 1; invoke casts it back according to
     * kind.
     */
    public final Object first;
    /**
     * Holds the HeaderBlockStyle for kind 0 or the content lambda for kind 1.
     */
    public final Object second;
    public final boolean flag;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 action;
    public final int changed;
    public final int defaults;
    public final int kind;

    public HeaderBlockLambda(Title title, HeaderBlockStyle headerBlockStyle, boolean flag, Modifier composeModifier, kotlin.jvm.functions.Function0 action, int changed, int defaults) {
        this.kind = 0;
        this.first = title;
        this.second = headerBlockStyle;
        this.flag = flag;
        this.modifier = composeModifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HeaderBlockLambda(kotlin.jvm.functions.Function0 action, Modifier composeModifier, boolean flag, IconData iconData, ComposableLambdaImpl content, int changed, int defaults) {
        this.kind = 1;
        this.action = action;
        this.modifier = composeModifier;
        this.flag = flag;
        this.first = iconData;
        this.second = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object objA, Object objB) {
        // Any kind other than 0 takes the icon-button path; only the two constructors set kind, to
        // 0 or 1.
        switch (this.kind) {
            case 0:
                Title title = (Title) this.first;
                HeaderBlockStyle headerBlockStyle = (HeaderBlockStyle) this.second;
                Composer composer = (Composer) objA;
                // The low bit of changed is forced on before T.v_2.O, the same way in both branches.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Example: with changed 6, the value given to updateChangedFlags is 6 | 1 = 7;
                // defaults is forwarded untouched.
                HeaderBlockRenderer.render(title, headerBlockStyle, this.flag, this.modifier, this.action, composer, changedFlags, this.defaults);
                break;
            default:
                IconData iconData = (IconData) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                Composer composer2 = (Composer) objA;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconButtonComponents.IconButton(this.action, this.modifier, this.flag, iconData, content, composer2, changedFlags2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
