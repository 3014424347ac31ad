/*
 * Final subclass of SplashBase that adds no members of its own.
 */
package com.lorroza.htgl;

import splash.SplashBase;

public final class LorrozaSplash extends SplashBase {}
