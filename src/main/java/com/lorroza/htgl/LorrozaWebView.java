/*
 * Final subclass of WebViewBase that adds no members of its own.
 */
package com.lorroza.htgl;

import web.WebViewBase;

public final class LorrozaWebView extends WebViewBase {}
