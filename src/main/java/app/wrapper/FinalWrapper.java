/*
 * Final class extending BufferSizeConfig directly, adding no members.
 */
package app.wrapper;

import app.config.BufferSizeConfig;

public final class FinalWrapper extends BufferSizeConfig {}
