package com.lorroza.htgl;

import app.core.AppConfig;
import app.core.BaseApp;

import strings.StringDecoder;

import app.init.EncodedStringTable;

import app.prefs.UserPrefs;

import model.AdapterType;

import android.graphics.Color;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class LorrozaApp extends BaseApp {

    @Override
    public final Map getRemoteConfig() {
        EncodedStringTable.INSTANCE.getClass();
        return EncodedStringTable.pairs;
    }

    @Override
    public final AppConfig getAppConfig() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new AppConfig(
                str, str2, str3, str4, str5, str6, str7,
                str8,
                str9
        );
    }

    @Override
    public final boolean needsSplash() {
        UserPrefs.INSTANCE.getClass();
        return !UserPrefs.INSTANCE.getUserClickProtocol();
    }

    @Override
    public final List getPreloadList() {
        final String colorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        Color.parseColor(colorStr);
        Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return CollectionsKt.listOf(new AdapterType[]{});
    }
}
