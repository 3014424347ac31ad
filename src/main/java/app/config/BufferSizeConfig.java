package app.config;

/**
 * Abstract with no members; loading the class only runs the property read below.
 */
public abstract class BufferSizeConfig {

    static {
        // Reads the buffer size property; the result is not kept.
        Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }
}
