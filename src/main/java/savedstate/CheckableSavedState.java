/*
 * Saved view state that adds one checked flag to the superclass state. The flag is written as int
 * 1 or 0 after the parent data and read back in the same order.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.util.ParcelableCreatorFactory;

/**
 * 可选中状态的 SavedState，携带 checked 布尔值。
 * 遵循 Parcelable 协议，用于保存视图状态。
 */
public final class CheckableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new ParcelableCreatorFactory(3);

    public boolean checked;

    public CheckableSavedState(Parcelable state) {
        super(state);
    }

    public CheckableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The superclass data is read first, matching writeToParcel; any int other than 1 reads
        // back as false.
        this.checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked ? 1 : 0);
    }

}
