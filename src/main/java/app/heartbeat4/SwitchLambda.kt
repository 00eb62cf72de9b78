/*
 * Packs many small one-argument functions into one class, choosing the body by the caseIndex given
 * at construction. invoke casts its argument to the type its case expects, so any other type
 * throws ClassCastException. An index with no case of its own falls to the else branch, which acts
 * like the SemanticsPropertyReceiver cases and returns Unit. Some cases build further SwitchLambda
 * instances, as case 10 does with 11 and 12.
 */
package app.heartbeat4

import android.content.Context
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.leanback.transition.c_2
import app.atom.ProgressIndicators
import app.cash.zipline.ZiplineException
import app.playback.error.PlaybackError
import com.obnomex.tornado.widget.HeaderLogoImageView
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.text.TextLayoutResult

class SwitchLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // Only checks that the argument is a SessionError; the wrong type throws,
                // otherwise it returns Unit.
                p1 as PlaybackError.SessionError
                Unit
            }
            1 -> {
                p1 as List<KSerializer<*>>
                x4.n_2(x4.s_2(p1, c_2.e0("x4.t", p1)))
            }
            2 -> {
                p1 as List<KSerializer<*>>
                x4.a0_2(x4.c0_2(p1, c_2.e0("x4.d0", p1)))
            }
            3 -> {
                p1 as x4.S_2

                "\t\t" + p1.b
            }
            4 -> {
                p1 as String

                "\t\t" + p1
            }
            5 -> {
                p1 as ClassSerialDescriptorBuilder

                // Adds service, function and callback as string elements and then args, in that
                // order; the order of element calls fixes each element's index in the descriptor.
                p1.element("service", String.serializer().descriptor)
                p1.element("function", String.serializer().descriptor)
                p1.element("callback", String.serializer().descriptor)
                p1.element("args", x4.c_2.a)
                Unit
            }
            6 -> {
                p1 as String

                // Builds a ZiplineException from the message string and returns it without
                // throwing.
                ZiplineException(message = p1)
            }
            7 -> {
                p1 as KSerializer<*>

                c_2.N(p1.descriptor)
            }
            8 -> {
                p1 as Context

                // Creates the header logo view for the given context and calls
                // setDynamicallyImageDrawable with 2 before returning it.
                HeaderLogoImageView(p1).apply {
                    setDynamicallyImageDrawable(2)
                }
            }
            9 -> {
                p1 as Int

                Unit
            }
            10 -> {
                p1 as AnimatedContentTransitionScope<*>

                // Both directions fade and slide over 300 ms. Slide offsets come from cases 11 and
                // 12, which receive the full height: for a height of 300, entering content starts
                // 100 px below and exiting content ends at -100, moving upward.
                ContentTransform(
                    fadeIn(tween(durationMillis = 300)) + slideInVertically(tween(durationMillis = 300), SwitchLambda(11) as (Int) -> Int),
                    fadeOut(tween(durationMillis = 300)) + slideOutVertically(tween(durationMillis = 300), SwitchLambda(12) as (Int) -> Int),
                )
            }
            11 -> {
                p1 as Int

                p1 / 3
            }
            12 -> {
                p1 as Int

                (-p1) / 3
            }
            13 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            14 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            15 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            16 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            17 -> {
                p1 as Placeable.PlacementScope
                Unit
            }
            18 -> {
                p1 as KeyframesSpec.KeyframesSpecConfig<Float>

                p1.apply {
                    durationMillis = 1332
                    // Like case 19, except the 0.0f point is at 666 and 290.0f is at durationMillis.
                    0.0f at 666 using ProgressIndicators.sweepEasing

                    290.0f at durationMillis
                }
                Unit
            }
            19 -> {
                p1 as KeyframesSpec.KeyframesSpecConfig<Float>

                p1.apply {
                    // Over 1332 ms the value starts at 0 and reaches 290 at 666, the midpoint,
                    // using sweepEasing for that first half.
                    durationMillis = 1332

                    0.0f at 0 using ProgressIndicators.sweepEasing
                    290.0f at 666
                }
                Unit
            }
            20 -> {
                p1 as TextLayoutResult
                Unit
            }
            21 -> {
                p1 as TextLayoutResult
                Unit
            }
            22 -> {
                p1 as Float

                // Scales the value to 70%, so 10f gives 7f.
                p1 * 0.7f
            }
            23 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
        }
    }
}
