/*
 * Creates the animation that moves a view to the new bounds left, top, right and bottom, in one of
 * two forms chosen by mode. Mode 0 returns an AnimatorSet that animates the view's four bound
 * properties, plus its image matrix when it is an ImageView. It also walks down the chain of first
 * children, resizing each to fill its parent's new size, and ends with a SlideAnimatorListener.
 * Any other mode returns a single view Animation: ImageMatrixTransition for an ImageView,
 * ViewBoundsAnimation otherwise, each with a SlideInAnimationListener. SideViewAnimationRunnable
 * passes mode 0 for its Animator path and mode 1 for its legacy path. Target, fromLeft and anchor
 * are used only to build those listeners.
 */
package app.sideview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Matrix;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.functions.BoundsAnimationFactory;
import app.imagezoom.ViewProperties;
import app.imagezoom.ImageMatrixTransition;
import app.imagezoom.ViewBoundsAnimation;
import app.matrix.ImageMatrixProperty;
import com.google.android.material.animation.MatrixEvaluator;
import app.player.events2.ViewHolder;

import java.util.ArrayList;

public final class TransitionAnimationFactory implements BoundsAnimationFactory {
    public final int mode;
    public final ViewHolder target;
    public final boolean fromLeft;
    public final View anchor;

    public TransitionAnimationFactory(ViewHolder target, boolean fromLeft, View anchor, int mode) {
        this.mode = mode;
        this.target = target;
        this.fromLeft = fromLeft;
        this.anchor = anchor;
    }

    @Override
    public final Object createAnimation(View view, Integer left, Integer top, Object right, Integer bottom) {
        View view2 = view;
        int intValue = left;
        int intValue2 = top;
        int intValue3 = (Integer) right;
        int intValue4 = bottom;
        switch (this.mode) {
            case 0:
                Property bottomProperty = ViewProperties.bottomProperty;
                Property rightProperty = ViewProperties.rightProperty;
                Property topProperty = ViewProperties.topProperty;
                Property leftProperty = ViewProperties.leftProperty;
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList<Animator> arrayList = new ArrayList<>();
                if (view2 instanceof ImageView) {
                    ImageView imageView = (ImageView) view2;
                    // Two copies are taken so the start value keeps the current matrix while only
                    // the end value is scaled.
                    Matrix matrix = new Matrix(imageView.getImageMatrix());
                    Matrix matrix2 = new Matrix(imageView.getImageMatrix());
                    // Each factor is the new size over the current size; + 0.0f forces float
                    // division. Example: a 200 px wide view moving to left 0, right 300 scales by
                    // 1.5 horizontally.
                    matrix2.postScale(((intValue3 - intValue) + 0.0f) / imageView.getWidth(), ((intValue4 - intValue2) + 0.0f) / imageView.getHeight());
                    arrayList.add(ObjectAnimator.ofObject(imageView, ViewProperties.imageMatrixProperty, new MatrixEvaluator(), new Matrix[]{matrix, matrix2}));
                }
                // All four bounds animate from their current layout values to the requested ones
                // inside a single animator.
                arrayList.add(ObjectAnimator.ofPropertyValuesHolder(view2, PropertyValuesHolder.ofInt(leftProperty, view2.getLeft(), intValue), PropertyValuesHolder.ofInt(topProperty, view2.getTop(), intValue2), PropertyValuesHolder.ofInt(rightProperty, view2.getRight(), intValue3), PropertyValuesHolder.ofInt(bottomProperty, view2.getBottom(), intValue4)));
                View view3 = view2;
                int i = intValue;
                int i2 = intValue2;
                int i3 = intValue3;
                int i4 = intValue4;
                // The first child of each nested ViewGroup is resized to fill its parent's new bounds.
                while (true) {
                    boolean z = view3 instanceof ViewGroup;
                    View view4 = null;
                    if (z) {
                        ViewGroup viewGroup = (ViewGroup) view3;
                        if (viewGroup.getChildCount() > 0) {
                            View childAt = viewGroup.getChildAt(0);
                            // Children are laid out relative to their parent, so each child
                            // targets 0,0 to the parent's new width and height. Example: bounds
                            // 100,50,400,250 give the first child 0,0,300,200, and deeper children
                            // keep 300 by 200 because i and i2 are then 0.
                            i3 -= i;
                            i4 -= i2;
                            arrayList.add(ObjectAnimator.ofPropertyValuesHolder(childAt, PropertyValuesHolder.ofInt(leftProperty, childAt.getLeft(), 0), PropertyValuesHolder.ofInt(topProperty, childAt.getTop(), 0), PropertyValuesHolder.ofInt(rightProperty, childAt.getRight(), i3), PropertyValuesHolder.ofInt(bottomProperty, childAt.getBottom(), i4)));
                            view4 = childAt;
                            i = 0;
                            i2 = 0;
                        }
                    }
                    // The walk stops at the first view that is not a ViewGroup or has no children;
                    // all collected animators then play together.
                    if (view4 != null) {
                        view3 = view4;
                    } else {
                        animatorSet.playTogether(arrayList);
                        animatorSet.addListener(new SlideAnimatorListener(this.target, this.fromLeft, this.anchor));
                        return animatorSet;
                    }
                }
            default:
                ImageMatrixProperty imageMatrixProperty = ViewProperties.imageMatrixProperty;
                // Only an ImageView gets the matrix transition; every other view gets a plain
                // bounds animation.
                Animation imageMatrixTransition = view2 instanceof ImageView ? new ImageMatrixTransition((ImageView) view2, intValue, intValue2, intValue3, intValue4, false) : new ViewBoundsAnimation(view2, intValue, intValue2, intValue3, intValue4, false);
                imageMatrixTransition.setAnimationListener(new SlideInAnimationListener(this.target, this.fromLeft, this.anchor));
                return imageMatrixTransition;
        }
    }
}
