/*
 * Abstract subclass of BufferSizeConfig that adds no members.
 */
package app.wrapper;

import app.config.BufferSizeConfig;

public abstract class BaseWrapper extends BufferSizeConfig {}
