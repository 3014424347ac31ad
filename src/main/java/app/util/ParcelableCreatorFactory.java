/*
 * A Parcelable creator that dispatches on kind. Only kind 3 is handled, which rebuilds a
 * CheckableSavedState; every other kind throws IllegalArgumentException naming the kind.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.CheckableSavedState;

/** Parcelable creators chosen by kind; kind 3 rebuilds a CheckableSavedState. */
@SuppressWarnings("rawtypes")
public final class ParcelableCreatorFactory implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; it picks the type that both createFromParcel and newArray build.
     */
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 3) return new CheckableSavedState(source, loader);
        throw new IllegalArgumentException("ParcelableCreatorFactory kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Passes a null class loader, so the one-argument path is the two-argument one without a
        // loader.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The array side of the same rule: kind 3 gives a CheckableSavedState array of the given
        // size, and other kinds throw as createFromParcel does.
        if (kind == 3) return new CheckableSavedState[size];
        throw new IllegalArgumentException("ParcelableCreatorFactory kind " + kind);
    }
}
