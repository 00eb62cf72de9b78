/*
 * Adapts an animator TimeInterpolator to the view-animation Interpolator type by passing each
 * input straight through.
 */
package app.sideview

import android.animation.TimeInterpolator
import android.view.animation.Interpolator

public class TimeInterpolatorWrapper(
  public val interpolator: TimeInterpolator
) : Interpolator {
    public override fun getInterpolation(input: Float): Float {
        return interpolator.getInterpolation(input)
    }
}
