/*
 * Wraps a flag and a content callback as a composable two-argument function that forwards both to
 * Preconditions2.render with a fixed argument of 1.
 */
package app.compose.view

import app.common.Preconditions2
import androidx.compose.runtime.Composer

public class ContentLambda(
    private val enabled: Boolean,
    private val content: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Preconditions2.render(
            enabled,
            content,
            composer,
            1,
        )
    }
}
