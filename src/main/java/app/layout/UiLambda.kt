/*
 * Packs the arguments for one of eight Compose screens or widgets into four generic slots plus a
 * modifier slot and renders the chosen one when Content is called. Each secondary constructor
 * fixes or receives a tag and places its arguments in slot order, and Content casts every slot
 * back to the type its branch expects, so a slot that does not match its tag only surfaces as a
 * ClassCastException during composition. Tags 0 through 6 have their own branches; any other tag
 * renders a shaped, bordered, clickable box around a composable.
 */
package app.layout

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.AnnotatedString
import compose.contentadvisory.ContentAdvisory
import compose.contentadvisory.ContentAdvisoryStyle
import app.block.BlockProvider
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState
import app.entity.ZalraTiaConfig
import app.icon.IconStyle
import app.login.LoginScreen
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import miniplayer.MiniPlayerControlStyle
import com.obnomex.tornado.compose.molecule.calltoaction.withShape
import player.base.BasePlayer
import app.state4.PlaybackControls
import app.player5.PremiumComposables
import app.qrcode.QrCodePaperStyle
import app.settings.SettingsSubscriptionsContent
import app.subscription2.SubscriptionCardStyle
import app.atom.StyledText
import com.obnomex.tornado.compose.atom.minimumInteractive
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel

/**
 * Holds the arguments of one of several composable bodies; [tag] selects which one [Content] renders.
 */
internal class UiLambda private constructor(
    private val tag: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val modifier: Any?,
) {
    /**
     * Always tag 4: the player and the two click callbacks fill the first three slots and the
     * style the fourth, matching the PlaybackControls branch.
     */
    constructor(
        player: BasePlayer,
        modifier: Modifier,
        onSubtitlesClick: () -> Unit,
        onQualityClick: () -> Unit,
        style: MiniPlayerControlStyle,
        flags: Int,
    ) : this(4, player, onSubtitlesClick, onQualityClick, style, modifier)

    /**
     * The caller chooses the tag; the fourth slot is typed as a function here, which fits branch
     * 3, branch 5 and the default branch, where the fourth slot is a callback or composable.
     */
    constructor(
        modifier: Modifier,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        tag: Int,
    ) : this(tag, first, second, third, fourth, modifier)

    /**
     * Tag 2, rendered by ContentAdvisory; Content reads items as List<String> through an unchecked
     * cast, so a non-string element fails only where it is used.
     */
    constructor(
        modifier: Modifier,
        title: String,
        description: String,
        items: List<*>,
        style: ContentAdvisoryStyle,
        flags: Int,
    ) : this(2, title, description, items, style, modifier)

    /**
     * Fully generic form: the caller supplies the tag and all four slots, and nothing here checks
     * that they match that tag's branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        modifier: Modifier,
        flags: Int,
        tag: Int,
    ) : this(tag, first, second, third, fourth, modifier)

    /**
     * Tag 1 for the QR code card; unlike the other constructors, the modifier slot holds the
     * AnnotatedString message, not a Modifier.
     */
    constructor(
        title: String,
        style: QrCodePaperStyle,
        bitmap: Bitmap,
        contentDescription: String,
        message: AnnotatedString,
    ) : this(1, title, style, bitmap, contentDescription, message)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Every branch reads the same slots but casts them to different types, so what a slot
        // means depends only on tag.
        when (tag) {
            0 -> TemplateContent(
                first as ZalraTiaConfig,
                second as () -> Unit,
                third as BlockProvider,
                fourth as TemplateState,
                modifier as Modifier,
            )
            1 -> {
                // Local names here do not match their contents: textStyle holds the title,
                // constraintScope the QR style, modifierRef the bitmap, horizontalArrangement the
                // content description and verticalAlignment the message, as placed by the tag 1
                // constructor.
                val textStyle = first as String
                val constraintScope = second as QrCodePaperStyle
                val modifierRef = third as Bitmap
                val horizontalArrangement = fourth as String
                val verticalAlignment = modifier as AnnotatedString
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    StyledText(textStyle, constraintScope.titleTextStyle)
                    // The bitmap is converted for Compose, clipped to the style's corner radius
                    // and then sized to qrCodeSize.
                    Image(
                        modifierRef.asImageBitmap(),
                        horizontalArrangement,
                        Modifier
                            .clip(RoundedCornerShape(constraintScope.cornerRadius))
                            .size(constraintScope.qrCodeSize),
                    )
                    // Only the plain text of the AnnotatedString is shown, so any span styling in
                    // the message is not rendered.
                    StyledText(verticalAlignment.text, constraintScope.messageTextStyle)
                }
            }
            2 -> ContentAdvisory(
                modifier as Modifier,
                first as String,
                second as String,
                third as List<String>,
                fourth as ContentAdvisoryStyle,
            )
            3 -> {
                val style = first as SubscriptionCardStyle
                val cardModifier = second as Modifier
                val model = third as SettingsSubscriptionsModel
                val onClick = fourth as (Any?) -> Unit
                // The card modifier starts from the modifier slot, adds width and padding from the
                // style, and appends the caller's cardModifier last with then.
                PremiumComposables.PremiumSurface(
                    (modifier as Modifier).width(style.width).padding(style.padding).then(cardModifier),
                    RoundedCornerShape(style.cornerRadius),
                    style.backgroundColor,
                    border = style.border,
                ) {
                    SettingsSubscriptionsContent(style, model, onClick)
                }
            }
            4 -> PlaybackControls(
                first as BasePlayer,
                modifier as Modifier,
                second as () -> Unit,
                third as () -> Unit,
                fourth as MiniPlayerControlStyle,
            )
            5 -> LoginScreen(
                first as LoginViewModel,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                modifier as Modifier,
            )
            6 -> {
                // As in tag 1, names do not match contents: activity holds the IconComposables,
                // contentDescription the icon style, icon the drawable, and isActive a string
                // passed last to renderDrawableLabel.
                val activity = first as IconComposables
                val contentDescription = second as IconStyle
                val icon = third as Drawable
                val isActive = fourth as String
                activity.renderDrawableLabel(contentDescription, icon, modifier as Modifier, isActive)
            }
            else -> {
                val shape = first as Shape
                val onClick = second as () -> Unit
                val border = third as BorderStroke
                val content = fourth as @Composable () -> Unit
                // The modifier first enforces the minimum interactive size and applies the shape,
                // then applyBorderModifier adds the shape, click handler and border;
                // propagateMinConstraints passes the Box's minimum size on to the content.
                Box(
                    modifier = PremiumComposables.applyBorderModifier(
                        (modifier as Modifier).minimumInteractive().withShape(shape, null),
                        shape,
                        onClick,
                        border,
                    ),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true,
                ) {
                    content()
                }
            }
        }
    }
}
