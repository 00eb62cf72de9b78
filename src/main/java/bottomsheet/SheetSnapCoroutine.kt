/*
 * Animates the predictive back progress back to zero, suspending until the animation ends or is
 * cancelled.
 */
package bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

public class SheetSnapCoroutine(private val predictiveBackProgress: Animatable<Float, AnimationVector1D>) {
  public suspend fun run() {
    predictiveBackProgress.animateTo(0f)
  }
}
