/*
 * A plain mutable record. In the frame step only y and rotation change, and the other fields keep
 * the values set when the flake was made.
 */
package effects;

import android.graphics.Bitmap;

/**
 * One falling flake of SnowFallingView: size, position, fall speed (px per second), rotation and
 * spin (degrees per second) and its scaled bitmap.
 */
public final class Snowflake {
    public int width;
    public int height;
    public float x;
    public float y;
    public float speed;
    public float rotation;
    public float spin;
    public Bitmap bitmap;
}
