/*
 * Plays one video with ExoPlayer, taking its source from the video_uri or video_path intent extra
 * and its title from video_title. createBinding checks that the PlayerView and TitleBar exist.
 * onCreate builds the player, attaches it to the view and starts playback. The player field is
 * shared with onPause, onResume and onDestroy, which pause, resume and release it. Each of them
 * checks for null, because onCreate leaves the field unset when no source is given.
 */
package com.lorroza.htgl.module.ui.home.file;

import databinding.VideoPlayerBinding;

import app.base.ViewBindingActivity;

import app.scan.listeners.ToolbarListener;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

public final class VideoPlayerActivity extends ViewBindingActivity {
    /**
     * Null until onCreate finds a source, and null again after onDestroy releases it.
     */
    public ExoPlayer player;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131558441, null, false);
        // Tracks the view id reported if a required child is missing
        int missingId = 2131362308;
        // missingId moves on only after each child is found, so the exception names the first view
        // that is missing.
        PlayerView playerView = ViewBindings.findChildViewById(root, missingId);
        if (playerView != null) {
            missingId = 2131362465;
            TitleBar titleBar = ViewBindings.findChildViewById(root, missingId);
            if (titleBar != null) {
                return new VideoPlayerBinding((RelativeLayout) root, playerView, titleBar);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uri = getIntent().getStringExtra("video_uri");
        String path = getIntent().getStringExtra("video_path");
        String title = getIntent().getStringExtra("video_title");
        // A missing title becomes empty text rather than null.
        if (title == null) title = "";
        // video_uri wins when both extras are present; video_path is used only when the uri is
        // absent.
        String source = uri != null ? uri : path;
        // With neither extra the method returns without a player, insets listener or title bar
        // listener.
        if (source == null) {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(((VideoPlayerBinding) getBinding()).root, new androidx.constraintlayout.core.state.SystemBarsPaddingListener(21, this));
        ((VideoPlayerBinding) getBinding()).titleBar.getTitleView().setText(title);
        ((VideoPlayerBinding) getBinding()).titleBar.setOnTitleBarListener(new ToolbarListener(this, 6));

        ExoPlayer player = new ExoPlayer.Builder(this).build();
        ((VideoPlayerBinding) getBinding()).playerView.setPlayer(player);
        // prepare must follow setMediaItem to load the source, and setPlayWhenReady(true) starts
        // playback as soon as it is ready.
        player.setMediaItem(MediaItem.fromUri(source));
        player.prepare();
        player.setPlayWhenReady(true);
        this.player = player;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.play();
        }
    }

    @Override
    public final void onDestroy() {
        if (this.player != null) {
            this.player.release();
        }
        // Cleared after release so that the null checks in onPause and onResume hold for a
        // released player.
        this.player = null;
        super.onDestroy();
    }
}
