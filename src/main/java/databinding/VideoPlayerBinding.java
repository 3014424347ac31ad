/*
 * Holds the video screen's root, PlayerView and title bar, given by the caller.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/**
 * Video player screen (layout activity_video_player).
 */
public final class VideoPlayerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PlayerView playerView;
    public final TitleBar titleBar;

    /**
     * The three argument types differ, so they cannot be swapped without a compile error.
     */
    public VideoPlayerBinding(RelativeLayout root, PlayerView playerView, TitleBar titleBar) {
        this.root = root;
        this.playerView = playerView;
        this.titleBar = titleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
