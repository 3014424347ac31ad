/*
 * Shows a progress layout, starts a three-second animation from 0 to 100, and then either closes
 * at once when there is no connection or reads the remote configuration and invokes a
 * DispatchLambda bound to this activity. The layout comes from createBinding and is read back
 * through getBinding as a ProgressBinding.
 */
package com.lorroza.htgl;

import app.core.BaseApp;
import app.core.DispatchLambda;

import network.ConnectionCheck;

import app.init.OverlayChecker;
import app.init.AnimationUpdateListener;
import app.init.ZeroArityLambda;

import databinding.ProgressBinding;

import app.base.ViewBindingActivity;

import valronex.AdSdkDetector;

import app.config.RemoteConfigStore;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Map;

public final class Welcow2AdActivity extends ViewBindingActivity {
    public static final int adMode = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent view, so layout parameters come only from the binding's own
        // root.
        return ProgressBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The animator is started before the connectivity check, so it begins even when the
        // activity then finishes.
        ValueAnimator anim = ValueAnimator.ofInt(0, 100);
        anim.setInterpolator(new LinearInterpolator());
        // The 3000 ms duration with a linear interpolator means each unit of the 0 to 100 range
        // takes 30 ms.
        anim.setDuration(3000);
        anim.addUpdateListener(new AnimationUpdateListener(0, this));
        anim.start();

        OverlayChecker cfgLoader = OverlayChecker.INSTANCE;
        boolean connectActive = ConnectionCheck.isConnected();

        if (!connectActive) {
            // Finishing with overridePendingTransition(0, 0) closes the activity without an exit
            // animation and skips the ad rendering below.
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        BaseApp app = BaseApp.instance;
        Map configMap = RemoteConfigStore.getInstance().getRemoteConfig();
        // The cast throws ClassCastException if the stored value is not a String; a missing key
        // gives null.
        String reqAdMode = (String) configMap.get("key_ad_open");
        FrameLayout adHost = ((ProgressBinding) getBinding()).adContainer;

        int arity = ZeroArityLambda.arity;
        DispatchLambda renderLambda = new DispatchLambda(4, this);

        AdSdkDetector.getInstance().getClass();
        // The lambda is built with code 4 and this activity, and it runs last, after the
        // connectivity check has passed.
        renderLambda.invoke();
    }
}
