/*
 * Wraps one of several composable button bodies as a function that takes the composer and the
 * changed flags. The kind field is fixed by the constructor used and picks the body on each
 * invoke. Kind 0 lays out rich text with heading styles from the app theme and an inner content
 * lambda. Kinds 1 to 3 draw an icon for the button state, and any other kind renders a content
 * item. The data fields are untyped and shared across kinds, so each branch casts them back to
 * what its constructor stored, and each branch returns Unit.
 */
package compose.state2

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.SpanStyle
import app.basicbutton.CheckableIcon
import app.icon2.DrawableIcon
import app.basicbutton.IconItem
import app.basicbutton.SingleIcon
import app.callaction.CallToActionIconStyle
import app.theme4.ThemeContainer
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import composition.GroupErrors
import app.staticcontent.model.ContentItem
import text.TextContentLambda
import theme.LocalAppTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

// kind selects the composable body that runs: 0 rich text, 1 any icon, 2 single icon, 3 checkable icon, else content item.
class BasicButtonLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 4, 1 or 0 by the first, second and last constructors. The constructor that takes a
     * kind argument stores whatever value the caller passes.
     */
    val kind: Int
    /**
     * Holds the String content for kind 0, the CallToActionIconStyle for kinds 1 to 3 and the
     * ContentItem for the content-item kind.
     */
    val text: Any?
    val selected: Boolean
    /**
     * Holds the Modifier for kind 0 and the content-item kind, and the possibly null IconItem for
     * the icon kinds.
     */
    val scope: Any?
    val buttonState: Any?

    constructor(item: ContentItem, selected: Boolean, modifier: Modifier, onClick: Function1<*, *>, flags: Int) {
        kind = 4
        text = item
        this.selected = selected
        scope = modifier
        buttonState = onClick
    }

    /**
     * p1 must be the Composer and p2 the Int changed flags. Every branch casts both, so a wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val buttonState = this.buttonState
        val scope = this.scope
        val text = this.text
        when (kind) {
            0 -> {
                val modifier = scope as Modifier
                val content = text as String
                val onClick = buttonState as Function1<*, *>
                val composer = p1 as Composer
                // Skip when nothing changed and the composer allows it
                if (((p2 as Int) and 3) == 2) {
                    // Only the low two bits of p2 are tested. For example, p2 = 6 gives 6 and 3 =
                    // 2, so the body is skipped if the composer is skipping. p2 = 1 gives 1, so
                    // the body always runs.
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val composerImpl = composer as Composer
                // The theme is read through the LocalAppTheme composition local, so this body
                // recomposes when that local's value changes.
                val typography = (composerImpl.consume(LocalAppTheme) as ThemeContainer).tokens().typography
                val heading1Style = typography.heading1.textStyle.resolve(composer)
                val heading2Style = typography.heading2.textStyle.resolve(composer)
                val heading3Style = typography.heading3.textStyle.resolve(composer)
                val heading4Style = typography.heading4.textStyle.resolve(composer)
                val heading5Style = typography.heading5.textStyle.resolve(composer)
                val heading6Style = typography.heading6.textStyle.resolve(composer)
                // The non-short-circuit or makes every changed call run. Each call reads a
                // composer slot, so all six must run in the same order on every pass.
                val changed = composerImpl.changed(heading1Style) or composerImpl.changed(heading2Style) or composerImpl.changed(heading3Style) or
                    composerImpl.changed(heading4Style) or composerImpl.changed(heading5Style) or composerImpl.changed(heading6Style)
                var remembered = composerImpl.rememberedValue()
                // A new selector is stored only when a style changed or the remembered value is
                // Composer.Empty; otherwise the stored one is reused across passes.
                if (changed || remembered === Composer.Empty) {
                    val selector = StateSelector(heading1Style, heading2Style, heading3Style, heading4Style, heading5Style, heading6Style)
                    composerImpl.updateRememberedValue(selector)
                    remembered = selector
                }
                // The selector maps levels 0 and 4 to heading1, 1 to heading2, 2 to heading3, 3 to
                // heading4, 5 to heading5 and any other level to heading6. For example, level 4
                // gives the heading1 style and level 9 the heading6 style.
                val headingStyle = remembered as Function2<Int, TextStyle, TextStyle>
                val linkStyle = SpanStyle(textDecoration = TextDecoration.Underline)
                val stringStyle = Xq.p_2(linkStyle = linkStyle)
                val spacing = Xu.j_2.F(8)
                val richTextStyle = Wq.T_2.c(Wq.Q_2.j, Wq.Q_2(a1.t_2(spacing), headingStyle, stringStyle = stringStyle))
                // The inner content lambda is remembered under a fixed key. The same lambda object
                // is kept across passes while it gets the current content, selected flag and click
                // callback.
                x0.f_2.b(modifier, richTextStyle, rememberComposableLambda(1200972990, true, TextContentLambda(content, selected, onClick), composer, 54), composer, 384, 0)
                return unit
            }
            1 -> {
                val icon = scope as IconItem?
                val iconStyle = text as CallToActionIconStyle
                val state = buttonState as BasicButtonState
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Checks run in the order null, DrawableIcon, CheckableIcon, SingleIcon, and the
                // first match wins. Each case has its own replace group, so changing the icon type
                // replaces the earlier case's slots.
                if (icon == null) {
                    val composerImpl = composer as Composer
                    // A null icon still opens and closes an empty group, and nothing is drawn.
                    composerImpl.startReplaceGroup(-1681761700)
                    composerImpl.endReplaceGroup()
                } else if (icon is DrawableIcon) {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1681759569)
                    androidx.leanback.transition.c_2.g(icon.drawable, iconStyle, null, state, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    val isCheckable = icon is CheckableIcon
                    // The selected flag is passed to both the checkable and the single icon paths,
                    // but not to the drawable path.
                    val selected = this.selected
                    if (isCheckable) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-1681755733)
                        androidx.leanback.transition.c_2.i(icon as CheckableIcon, iconStyle, state, selected, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        if (icon !is SingleIcon) {
                            // An IconItem of any other subtype throws the error built by
                            // GroupErrors.noBranchMatched.
                            throw GroupErrors.noBranchMatched(composer as Composer, -1681762484, false)
                        }
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-594717559)
                        androidx.leanback.transition.c_2.e(icon, iconStyle, state, selected, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                }
                return unit
            }
            2 -> {
                // A SingleIcon must have been stored through the constructor that takes a kind; a
                // null icon or another subtype fails this cast.
                val icon = scope as SingleIcon
                val iconStyle = text as CallToActionIconStyle
                val state = buttonState as BasicButtonState
                val composer = p1 as Composer
                p2 as Int
                // Unlike kinds 0 and 1, p2 is only type-checked here, and the flags passed on are
                // always updateChangedFlags(1).
                val changedFlags = updateChangedFlags(1)
                androidx.leanback.transition.c_2.e(icon, iconStyle, state, selected, composer, changedFlags)
                return unit
            }
            3 -> {
                // Same as kind 2, but the stored icon must be a CheckableIcon.
                val icon = scope as CheckableIcon
                val iconStyle = text as CallToActionIconStyle
                val state = buttonState as BasicButtonState
                val composer = p1 as Composer
                p2 as Int
                val changedFlags = updateChangedFlags(1)
                androidx.leanback.transition.c_2.i(icon, iconStyle, state, selected, composer, changedFlags)
                return unit
            }
            else -> {
                // Reached for kind 4 and any kind outside 0 to 3. The casts assume the field
                // layout of the content-item constructor.
                val item = text as ContentItem
                val modifier = scope as Modifier
                val onClick = buttonState as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                val changedFlags = updateChangedFlags(1)
                androidx.leanback.transition.c_2.u(item, selected, modifier, onClick, composer, changedFlags)
                return unit
            }
        }
    }

    /**
     * Icon kind 1: the icon goes into scope, its style into text and the state into buttonState.
     */
    constructor(icon: IconItem?, iconStyle: CallToActionIconStyle, state: BasicButtonState, selected: Boolean) {
        kind = 1
        scope = icon
        text = iconStyle
        buttonState = state
        this.selected = selected
    }

    /**
     * Same field layout as the kind 1 constructor, with the kind chosen by the caller.
     */
    constructor(icon: IconItem?, iconStyle: CallToActionIconStyle, state: BasicButtonState, selected: Boolean, flags: Int, kind: Int) {
        this.kind = kind
        scope = icon
        text = iconStyle
        buttonState = state
        this.selected = selected
    }

    /**
     * Rich-text kind 0: the Modifier goes into scope, the content into text and the click callback
     * into buttonState.
     */
    constructor(modifier: Modifier, content: String, selected: Boolean, onClick: Function1<*, *>) {
        kind = 0
        scope = modifier
        text = content
        this.selected = selected
        buttonState = onClick
    }
}
