/*
 * A view that draws falling, rotating snowflake bitmaps. addSnowflakes builds each flake with a
 * random size, horizontal start, speed, tilt and spin, and places it just above the top edge.
 * onDraw paints every flake around its own center. The infinitely repeating animator hands each
 * update to a FrameUpdateListener bound to this view. onMeasure records the width that new flakes
 * are spread across.
 */
package com.lorroza.htgl.module.ui;

import effects.Snowflake;
import effects.FrameUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Random;

public class SnowFallingView extends View {
    /**
     * Holds one drawable resource id; addSnowflakes only ever reads index 0.
     */
    public final int[] bitmapResIds;
    public final ArrayList snowflakes;
    public final Paint paint;
    /**
     * Stays 0 until the first measure pass, and addSnowflakes then falls back to the screen width.
     */
    public int viewWidth;
    public final ValueAnimator animator;
    public long frameTime;
    /**
     * Minimum fall speed, added to the random part in addSnowflakes.
     */
    public final int fallOffset = 10;
    public final float minScale = 0.5f;
    public final float maxScale = 1.1f;

    public SnowFallingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bitmapResIds = new int[]{2131689525};
        snowflakes = new ArrayList();
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animator.addUpdateListener(new FrameUpdateListener(0, this));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // A 1 ms repeating cycle makes the update listener fire on about every animation frame
        // rather than once per long cycle.
        animator.setDuration(1L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        for (int i = 0; i < snowflakes.size(); i++) {
            Snowflake snowflake = (Snowflake) snowflakes.get(i);
            Matrix matrix = new Matrix();
            // Moves the flake's center to the origin so the rotation turns it in place; for
            // example, width 40, height 20, x 100, y 50 shifts by (-20, -10) and then by (120,
            // 60). Integer halves truncate, so a width of 41 uses 20.
            matrix.setTranslate(-snowflake.width / 2, -snowflake.height / 2);
            matrix.postRotate(snowflake.rotation);
            matrix.postTranslate(snowflake.width / 2 + snowflake.x, snowflake.height / 2 + snowflake.y);
            canvas.drawBitmap(snowflake.bitmap, matrix, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
    }

    /**
     * Does nothing when there are no resource ids; otherwise it appends count flakes, each decoded
     * from the resource again.
     */
    public void addSnowflakes(int count) {
        if (bitmapResIds != null && bitmapResIds.length != 0) {
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapResIds[0]);
                Context context = getContext();
                int viewWidth = this.viewWidth;
                Snowflake snowflake = new Snowflake();
                double scaleFactor = Math.random();
                // Values outside [minScale, maxScale] fall back to maxScale
                if (scaleFactor < minScale || scaleFactor > maxScale) {
                    // Math.random is below 1, so only values under 0.5 land here, and each scale
                    // is either in [0.5, 1) or exactly 1.1.
                    scaleFactor = maxScale;
                }
                snowflake.width = (int) (bitmap.getWidth() * scaleFactor);
                // Keeps the aspect ratio with integer math; a 64×32 bitmap at scale 0.75 gives
                // width 48 and height 32×48/64 = 24.
                snowflake.height = (bitmap.getHeight() * snowflake.width) / bitmap.getWidth();
                int width = snowflake.width;
                int height = snowflake.height;
                if (viewWidth == 0) {
                    // Only the local copy changes, so the field still waits for onMeasure.
                    viewWidth = context.getResources().getDisplayMetrics().widthPixels;
                }
                snowflake.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap.recycle();
                // Subtracting the width keeps the flake inside the right edge, and clamping to 0
                // keeps it inside the left; for example, 30 − 48 becomes 0.
                snowflake.x = Math.max(new Random().nextInt(viewWidth) - width, 0);
                // Starting at minus its height puts the flake fully above the top edge.
                snowflake.y = -height;
                // Speed lies in [10, 810); tilt lies in [-90, 90) degrees and spin in [-45, 45).
                snowflake.speed = (float) Math.random() * 800.0f + (float) fallOffset;
                snowflake.rotation = ((float) Math.random() * 180.0f) - 90.0f;
                snowflake.spin = ((float) Math.random() * 90.0f) - 45.0f;
                new Random().nextInt(10);
                snowflakes.add(snowflake);
            }
        }
    }
}
