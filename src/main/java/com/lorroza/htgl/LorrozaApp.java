/*
 * Supplies BaseApp's overridable hooks for this application: a remote-configuration map, an
 * AppConfig built from decoded strings, whether a splash screen must be shown, and a preload list.
 * Each hook is an override, so BaseApp decides when they are called and in what order.
 */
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
        // Dereferencing INSTANCE throws NullPointerException if it is null, and reading the
        // class's static fields initializes EncodedStringTable before pairs is read.
        EncodedStringTable.INSTANCE.getClass();
        // Returns the static pairs map itself, so every caller shares one map.
        return EncodedStringTable.pairs;
    }

    @Override
    public final AppConfig getAppConfig() {
        // The nine decoded strings are passed to AppConfig by position, so their order here must
        // match the constructor's parameter order.
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String umengAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String privacyUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userAgreementUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String feedbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        String toponAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        return new AppConfig(
                appId, umengAppKey, privacyUrl, userAgreementUrl, feedbackUrl, apiHost, configHost,
                toponAppKey,
                configCode
        );
    }

    @Override
    public final boolean needsSplash() {
        // The splash is needed until the stored protocol-click flag becomes true, so once the user
        // has clicked it the splash is skipped.
        UserPrefs.INSTANCE.getClass();
        return !UserPrefs.INSTANCE.getUserClickProtocol();
    }

    @Override
    public final List getPreloadList() {
        final String colorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a color it
        // can parse, so a bad value fails here.
        Color.parseColor(colorStr);
        Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The array has no elements, so the returned list is always empty.
        return CollectionsKt.listOf(new AdapterType[]{});
    }
}
