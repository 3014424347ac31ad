package app.init;

import android.animation.ValueAnimator;

import com.lorroza.htgl.Welcow2AdActivity;
import com.lorroza.htgl.WelcowAdActivity;
import fade.FadeHolder;
import fade.FadeTarget;
import databinding.ProgressBinding;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /** config 0 and 1 select the two ad screens' progress bars; any other value selects a fade target. */
    public AnimationUpdateListener(final int config, final Object mainActivity) {
        this.config = config;
        this.mainActivity = mainActivity;
    }

    /**
     *  Sets the progress bar from the animated fraction, or applies the
     *  animated value as alpha to the fade target's view.
     *
     *  @param animation The animation instance.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (config) {
            case 0 -> {
                final Welcow2AdActivity self = (Welcow2AdActivity) mainActivity;
                ((ProgressBinding) self.getBinding()).progressBar.setProgress((int) (animation.getAnimatedFraction() * 100));
            }
            case 1 -> {
                final WelcowAdActivity self = (WelcowAdActivity) mainActivity;
                ((ProgressBinding) self.getBinding()).progressBar.setProgress((int) (animation.getAnimatedFraction() * 100));
            }
            default -> {
                final FadeHolder holder = (FadeTarget) mainActivity;
                {
                    {
                        {
                            final float alpha = (float) animation.getAnimatedValue();
                            holder.fadeView.setAlpha(alpha);
                        }
                    }
                }
            }
        }
    }

    public final int config;
    public final Object mainActivity;
}
