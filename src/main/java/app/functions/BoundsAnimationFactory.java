package app.functions;

import android.view.View;

import kotlin.jvm.functions.Function5;

/**
 * Builds an animation that moves a view to the given bounds (left, top, right, bottom); as a
 * function it is what the side view presenter's createBoundsAnimation calls.
 */
public interface BoundsAnimationFactory extends Function5<View, Integer, Integer, Object, Integer, Object> {
    Object createAnimation(View view, Integer left, Integer top, Object right, Integer bottom);

    @Override
    default Object invoke(View view, Integer left, Integer top, Object right, Integer bottom) {
        return createAnimation(view, left, top, right, bottom);
    }
}
