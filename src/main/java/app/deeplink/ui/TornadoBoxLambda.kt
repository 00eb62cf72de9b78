/*
 * Renders one of two Tornado layouts as a composable function taking a scope, a composer and
 * changed flags. The branch is chosen by the kind that the secondary constructor fixed. Kind 0
 * takes an AlertViewStyle, draws its main container through TornadoLambda, then optionally draws
 * an extra container holding the side and extra slots. Kind 1 takes a PosterStyle inside a
 * BoxScope and emits a base layer and then an overlay layer in that box. The slot lambdas are only
 * stored and forwarded to the helper lambdas; this class never calls them itself.
 */
package app.deeplink.ui

import alertview.AlertViewStyle
import app.compose.helpers.ComposeHelpers
import app.compose.screen.LayoutContent
import app.compose.utils.ComposeUtils
import app.functional.BoxAlignment
import androidx.compose.foundation.layout.BoxScope
import app.tornado.TornadoContentLambda
import app.ui.poster.PosterStyle
import app.wrapper2.ComposableLambda
import app.wrapper2.ComposableLambdaFactory
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of a Tornado column built from an [AlertViewStyle] (kind 0) or of a Tornado box
 * built from a [PosterStyle] (kind 1), filled with the given content slots.
 */
class TornadoBoxLambda private constructor(
    private val kind: Int,
    private val data: Any?,
    private val leadingContent: ComposableLambda,
    private val trailingContent: ComposableLambda,
    private val titleContent: Function2<Any?, Any?, Any?>,
    private val endContent: ComposableLambda,
    private val bodyContent: Function2<Any?, Any?, Any?>,
    private val footerContent: Function2<Any?, Any?, Any?>,
    private val sideContent: Function2<Any?, Any?, Any?>,
    private val extraContent: Function2<Any?, Any?, Any?>
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds the column form (kind 0). The arguments come in a different order than in the primary
     * constructor and are rearranged into their slots here. Body, footer, side and extra content
     * stay plain two-argument functions in this form.
     */
    constructor(
        style: AlertViewStyle,
        titleContent: Function2<Any?, Any?, Any?>,
        bodyContent: Function2<Any?, Any?, Any?>,
        footerContent: Function2<Any?, Any?, Any?>,
        leadingContent: ComposableLambda,
        trailingContent: ComposableLambda,
        endContent: ComposableLambda,
        sideContent: Function2<Any?, Any?, Any?>,
        extraContent: Function2<Any?, Any?, Any?>
    ) : this(
        0,
        style,
        leadingContent,
        trailingContent,
        titleContent,
        endContent,
        bodyContent,
        footerContent,
        sideContent,
        extraContent
    )

    /**
     * Builds the box form (kind 1). Body, footer, side and extra content must be ComposableLambda
     * values, because the kind 1 branch of invoke casts them back to that type before passing them
     * to LayoutContent.
     */
    constructor(
        poster: PosterStyle,
        leadingContent: ComposableLambda,
        trailingContent: ComposableLambda,
        titleContent: Function2<Any?, Any?, Any?>,
        endContent: ComposableLambda,
        bodyContent: ComposableLambda,
        footerContent: ComposableLambda,
        sideContent: ComposableLambda,
        extraContent: ComposableLambda
    ) : this(
        1,
        poster,
        leadingContent,
        trailingContent,
        titleContent,
        endContent,
        bodyContent,
        footerContent,
        sideContent,
        extraContent
    )

    /**
     * p1 is the receiver scope, which only kind 1 reads, as a BoxScope. p2 is the Composer and p3
     * holds the changed bit flags. The result is always Unit, and every kind other than 0 takes
     * the box branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val style = data as AlertViewStyle
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body is skipped only when the flags have bit 16 set, bit 1 clear, and the
                // composer is skipping. For example, changed = 16 can skip, while changed = 17
                // always recomposes.
                if ((changed and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The main container's content is built by TornadoLambda from the title, body,
                    // footer, leading, trailing and end slots. The side and extra slots are held
                    // back for the extra container below.
                    ComposeHelpers.section(
                        style.mainContainer,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            175308093,
                            TornadoLambda(
                                style,
                                titleContent,
                                bodyContent,
                                footerContent,
                                leadingContent,
                                trailingContent,
                                endContent
                            ),
                            composer
                        ),
                        composer,
                        384,
                        2
                    )
                    // The extra container is optional. Both branches open a replace group, each
                    // with its own key, so that switching between having and not having the
                    // container replaces that group instead of misaligning the groups that follow.
                    if (style.extraContainer != null) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(62141428)
                        ComposeHelpers.section(
                            style.extraContainer,
                            null,
                            ComposableLambdaFactory.composableLambda(
                                1733049218,
                                TornadoBodyLambda(
                                    sideContent,
                                    extraContent,
                                    0
                                ),
                                composerImpl
                            ),
                            composerImpl,
                            384,
                            2
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        // This empty group stands in for the extra container, keeping the group
                        // structure parallel to the branch above.
                        composerImpl.startReplaceGroup(58906423)
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }

            else -> {
                val poster = data as PosterStyle
                // These casts succeed because the only constructor that sets kind 1 takes
                // ComposableLambda values, and the primary constructor is private.
                val bodyLambda = bodyContent as ComposableLambda
                val footerLambda = footerContent as ComposableLambda
                val sideLambda = sideContent as ComposableLambda
                val extraLambda = extraContent as ComposableLambda
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                // When the caller left the scope bits (mask 6) unset, the composer compares
                // boxScope with its previous value and records 4 if it changed or 2 if it is the
                // same. For example, changed = 16 with an unchanged scope gives dirty = 18, and 18
                // and 19 = 18, so the call may skip. A changed scope gives 20, and 20 and 19 = 16,
                // so it recomposes.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as Composer).changed(boxScope)) 4 else 2)
                }
                if ((dirty and 19) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                    return Unit
                }
                // The base layer fills the width and is aligned with BoxAlignment.base. Its
                // content draws the poster's leading, trailing and title slots through
                // TornadoContentLambda.
                val mainContainer = poster.mainContainer
                val modifierWithAlignment = boxScope.align(
                    Modifier.fillMaxWidth(1.0f), BoxAlignment.base
                )
                ComposeUtils.layer(
                    mainContainer,
                    modifierWithAlignment,
                    ComposableLambdaFactory.composableLambda(
                        -646162705,
                        TornadoContentLambda(
                            poster,
                            leadingContent,
                            trailingContent,
                            titleContent,
                            3
                        ),
                        composer
                    ),
                    composer,
                    384,
                    0
                )
                // The overlay layer is emitted after the base layer in the same box and aligned
                // with BoxAlignment.overlay. It carries the end, body, footer, side and extra
                // slots through LayoutContent.
                val overlayContainer = poster.overlayContainer
                val modifierWithAlignment2 = boxScope.align(
                    Modifier.fillMaxWidth(1.0f), BoxAlignment.overlay
                )
                ComposeUtils.layer(
                    overlayContainer,
                    modifierWithAlignment2,
                    ComposableLambdaFactory.composableLambda(
                        -1996169896,
                        LayoutContent(poster, endContent, bodyLambda, footerLambda, sideLambda, extraLambda),
                        composer
                    ),
                    composer,
                    384,
                    0
                )
                return Unit
            }
        }
    }

}
