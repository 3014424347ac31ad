/*
 * Holds a lazily created AdConfig and tells whether an Activity belongs to a known ad SDK. The
 * AdConfig is built from AdSdkFactory.INSTANCE on the first getInstance call, and the same value
 * is returned on every later call.
 */
package valronex;

import android.app.Activity;

import adsdk.AdConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 广告SDK检测器
 * 采用 Lazy 委托单例模式
 */
public abstract class AdSdkDetector {
    // Lazy 委托：首次访问时初始化
    public static final Lazy<AdConfig> lazyInstance=LazyKt.lazy(AdSdkFactory.INSTANCE);

    /**
     * 获取单例实例
     */
    public static AdConfig getInstance(){
        return lazyInstance.getValue();
    }

    /**
     * 按类名匹配已知广告 SDK 的包名
     */
    public static boolean isAdActivity(Activity activity){
        // Matching is by plain prefix on the runtime class name, so any subpackage matches and a
        // name such as com.qqx.A also matches com.qq; a null activity throws here.
        String className=activity.getClass().getName();
        return className.startsWith("com.qq") || className.startsWith("com.baidu") || className.startsWith("com.bytedance") ||
                className.startsWith("com.ss.android") || className.startsWith("com.byted.live") || className.startsWith("com.kwad") ||
                className.startsWith("com.anythink") || className.startsWith("com.smartdigimkt") || className.startsWith("com.sigmob.sdk") ||
                className.startsWith("com.windmill.sdk") || className.startsWith("com.qumeng") || className.startsWith("com.octopus");
    }
}
