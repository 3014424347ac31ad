package valronex;

import android.app.Activity;

import app.config.AdConfig;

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
        // The first call runs AdSdkFactory.INSTANCE once. Kotlin's default lazy is synchronized,
        // so concurrent first callers still get a single instance.
        return lazyInstance.getValue();
    }

    /**
     * 按类名匹配已知广告 SDK 的包名
     */
    public static boolean isAdActivity(Activity activity){
        String className=activity.getClass().getName();
        // The checks run on the full runtime class name and stop at the first match. To add an
        // SDK, append another check.
        return StringsKt.y(className, "com.qq") || StringsKt.y(className, "com.baidu") || StringsKt.y(className, "com.bytedance") ||
                StringsKt.y(className, "com.ss.android") || StringsKt.y(className, "com.byted.live") || StringsKt.y(className, "com.kwad") ||
                StringsKt.y(className, "com.anythink") || StringsKt.y(className, "com.smartdigimkt") || StringsKt.y(className, "com.sigmob.sdk") ||
                StringsKt.y(className, "com.windmill.sdk") || StringsKt.y(className, "com.qumeng") || StringsKt.y(className, "com.octopus");
    }
}
