/*
 * Bundles the paints, path and color ramps used to draw shadows. The constructor sets a black ramp
 * from dark to transparent and builds the edge paint from the corner paint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint fillPaint = new Paint();

    public final Paint cornerPaint;
    public final Paint edgePaint;

    /**
     * These arrays are static, so all instances share them. Their lengths, four and three, match
     * the ambient and spot stop arrays.
     */
    public static final int[] ambientColors = new int[4];
    public static final int[] spotColors = new int[3];

    /**
     * The first two ambient stops are both 0, so the first two ambient colors start at the same
     * position.
     */
    public static final float[] ambientStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public static final float[] spotStops = {0.0F, 0.5F, 1.0F};

    public int darkShadowColor;
    public int mediumShadowColor;
    public int lightShadowColor;

    public ShadowDrawer() {
        // Alphas 68, 20 and 0 out of 255 give a black ramp from dark to clear.
        this.darkShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
        this.mediumShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
        this.lightShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
        this.fillPaint.setColor(darkShadowColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // Because edgePaint copies cornerPaint, cornerPaint's style must be set before the copy.
        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(cornerPaint);

    }

}
