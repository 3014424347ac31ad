/*
 * Reads one boolean and three integer theme attributes, plus the display density, from the given
 * Context once at construction and keeps them in final fields. An attribute that is not found
 * falls back to false or 0.
 */
package themeconfig;

import app.theme.ThemeUtils;

import android.content.Context;

import com.bumptech.glide.PlatformUtils;

/**
 * 主题属性配置
 * <p>
 * 从主题读取并缓存若干属性值和屏幕密度。
 * </p>
 */
public final class AttrConfig {

    /**
     * Math.round gives 5L here, and the cast makes it the int 5.
     */
    public static final int ROUND_SCALE = (int) Math.round(5.1000000000000005);

    public final boolean showTitle;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    /** 屏幕密度 */
    public final float density;

    /**
     * 构造函数，从 Context 读取并缓存所有配置
     */
    public AttrConfig(Context context) {
        this.showTitle = ThemeUtils.getBoolean(context, 2130968994, false);

        this.paddingStart = PlatformUtils.themeAttrData(context, 2130968993, 0);
        this.paddingTop = PlatformUtils.themeAttrData(context, 2130968992, 0);

        this.paddingEnd = PlatformUtils.themeAttrData(context, 2130968868, 0);
        // Density is the display scale factor at construction time and is not refreshed if the
        // configuration changes later.
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
