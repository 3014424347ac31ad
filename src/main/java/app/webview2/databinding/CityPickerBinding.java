/*
 * Holds already-found views of fragment_city_picker under a ScrollView root; it does no inflation
 * or lookup itself. The caller must pass the views in the constructor's order. Six parameters are
 * LinearLayout and three are FrameLayout, so a swapped argument still compiles and binds the wrong
 * view.
 */
package app.webview2.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the city and tools tab layout (fragment_city_picker), written by hand. */
public final class CityPickerBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers read it through getRoot.
     */
    private final ScrollView rootView;
    public final ImageView firstIcon;
    public final LinearLayout firstRow;
    public final FrameLayout firstPanel;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final ImageView secondIcon;
    public final LinearLayout seventhRow;
    public final FrameLayout secondPanel;
    public final TextView cityNameText;
    public final FrameLayout thirdPanel;
    public final LinearLayout eighthRow;

    public CityPickerBinding(ScrollView rootView, ImageView firstIcon, LinearLayout firstRow,
            FrameLayout firstPanel, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
            LinearLayout fifthRow, LinearLayout sixthRow, ImageView secondIcon, LinearLayout seventhRow,
            FrameLayout secondPanel, TextView cityNameText, FrameLayout thirdPanel, LinearLayout eighthRow) {
        // Plain assignment only: a null argument is stored as null and fails later, where it is
        // used.
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.firstRow = firstRow;
        this.firstPanel = firstPanel;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.secondIcon = secondIcon;
        this.seventhRow = seventhRow;
        this.secondPanel = secondPanel;
        this.cityNameText = cityNameText;
        this.thirdPanel = thirdPanel;
        this.eighthRow = eighthRow;
    }

    @Override
    public ScrollView getRoot() {
        // The return type is ScrollView, so callers get the root without a cast.
        return rootView;
    }
}
