/*
 * Static wrappers that construct WindowInsetsAnimation and its Bounds, passing every argument
 * straight to the platform constructors.
 */
package insetsanimation;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * 构造 {@link WindowInsetsAnimation} 相关对象的静态辅助方法。
 */
public abstract class InsetsAnimationFactory {

    /** 构造 {@link WindowInsetsAnimation.Bounds} 实例 */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        // lower and upper reach Bounds unchanged and in the same order.
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /** 构造 {@link WindowInsetsAnimation} 实例 */
    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(types, interpolator, duration);
    }

    /**
     * Has an empty body and returns nothing.
     */
    public static void doNothing() {
    }

}
