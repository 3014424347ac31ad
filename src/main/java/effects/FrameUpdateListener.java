/*
 * Moves every flake on each animator tick, using the time since the last tick.
 */
package effects;

import android.animation.ValueAnimator;

import com.lorroza.htgl.module.ui.SnowFallingView;

/**
 * Per-frame step of SnowFallingView's endless animator: moves and spins each flake by the time
 * since the last frame and drops the flakes that have left the bottom of the view.
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SnowFallingView view;

    public FrameUpdateListener(int kind, SnowFallingView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long now = System.currentTimeMillis();
        // On the first tick frameTime is 0, so dt is 0 and no flake jumps. Later, with 16 ms
        // between ticks and a speed of 300, y grows by 300 × 0.016 = 4.8 px.
        float dt = view.frameTime == 0L ? 0f : (now - view.frameTime) / 1000f;
        // The loop runs backwards, so remove(i) shifts only the indices already visited.
        for (int i = view.snowflakes.size() - 1; i >= 0; i--) {
            Snowflake flake = (Snowflake) view.snowflakes.get(i);
            flake.y += flake.speed * dt;
            flake.rotation += flake.spin * dt;
            // A flake is removed once its y passes the current view height.
            if (flake.y > view.getHeight()) {
                view.snowflakes.remove(i);
            }
        }
        // Stored after the loop, so the next tick measures from this one.
        view.frameTime = now;
        view.invalidate();
    }
}
