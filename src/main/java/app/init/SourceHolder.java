package app.init;

import app.core.AppConfig;

/**
 *  Holds an AppConfig instance passed in at construction.
 */
public final class SourceHolder {
    public final AppConfig source;

    public SourceHolder(AppConfig source) {
        this.source = source;
    }
}
