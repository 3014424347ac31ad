/*
 * Runs an ad call, an optional reward callback and a close call in that fixed order.
 */
package valronex;

import app.ads.RewardEarnedCallback;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner {

    public static void runWithCallbacks(Function0 adCall, Function0 closeCall, RewardEarnedCallback rewardCallback, int flags) {
        // flags 含 0x20 时不使用 rewardCallback
        if ((flags & 0x20) != 0) rewardCallback = null;

        // Forces the lazy AdConfig to be created before adCall runs.
        AdSdkDetector.getInstance();
        adCall.invoke();
        if (rewardCallback != null) {
            // The reward gets an empty map; with flag bit 0x20 set, for example flags 0x21, this
            // step is skipped.
            rewardCallback.invoke(MapsKt.emptyMap());
        }
        closeCall.invoke();
    }

}
