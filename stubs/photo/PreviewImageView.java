// Stand-in for the zoomable photo view the app ships under the name photo.PreviewImageView
// (a PhotoView-like library that is not on Maven Central): pinch to zoom, drag while zoomed,
// and a listener told of each change of the drawn rectangle.
package photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PreviewImageView extends AppCompatImageView {

    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private OnMatrixChangeListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PreviewImageView(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale <= 1.001f) {
                    scale = 1f;
                    zoom.reset();
                }
                applyMatrix();
                return true;
            }
        });
        // A tap is handed to the nearest ancestor with a click listener (the screen's root).
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
                    if (((View) p).hasOnClickListeners()) {
                        return ((View) p).performClick();
                    }
                }
                return false;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        applyMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && !scaleDetector.isInProgress()) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        return true;
    }

    /** Fits the drawable to the view (centred), then applies the user's zoom and drag. */
    private void applyMatrix() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        Matrix m = new Matrix();
        m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        m.postConcat(zoom);
        setImageMatrix(m);
        if (listener != null) {
            RectF shown = new RectF(src);
            m.mapRect(shown);
            listener.onMatrixChanged(shown);
        }
    }
}
