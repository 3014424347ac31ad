/*
 * Inflates the cooling screen's layout and finds each of its views once, by id, so the screen
 * reads them as fields afterwards. Only inflate builds it, because the constructor is private and
 * takes the already inflated root. layoutProgress and layoutResult are typed as plain View, so
 * only View members are reachable on them without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * Cooling screen (layout activity_clean): the progress panel with four item rows, and the result
 * panel with its action button.
 */
public final class CleanActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View layoutProgress;
    public final View layoutResult;
    public final ImageView ivProgress;
    public final TextView tvProgressTitle;
    public final TextView tvProgressPercent;
    public final ProgressBar progressBar;
    public final TextView tvItemName1;
    public final TextView tvItemName2;
    public final TextView tvItemName3;
    public final TextView tvItemName4;
    public final TextView tvItemSize1;
    public final TextView tvItemSize2;
    public final TextView tvItemSize3;
    public final TextView tvItemSize4;
    public final ImageView ivItemAnim1;
    public final ImageView ivItemAnim2;
    public final ImageView ivItemAnim3;
    public final ImageView ivItemAnim4;
    public final ImageView ivResult;
    public final TextView tvResultTitle;
    public final TextView tvResultDesc;
    public final TextView tvResultAction;

    /**
     * findViewById searches the root's whole tree and returns null for an id the layout lacks, so
     * a missing id leaves that field null instead of failing here.
     */
    private CleanActivityBinding(LinearLayout v) {
        rootView = v;
        layoutProgress = v.findViewById(R.id.layout_progress);
        layoutResult = v.findViewById(R.id.layout_result);
        ivProgress = v.findViewById(R.id.iv_progress);
        tvProgressTitle = v.findViewById(R.id.tv_progress_title);
        tvProgressPercent = v.findViewById(R.id.tv_progress_percent);
        progressBar = v.findViewById(R.id.clean_progress_bar);
        // Each of the four rows has a name, a size and an animation view, found by the same number
        // in their ids.
        tvItemName1 = v.findViewById(R.id.tv_item_name1);
        tvItemName2 = v.findViewById(R.id.tv_item_name2);
        tvItemName3 = v.findViewById(R.id.tv_item_name3);
        tvItemName4 = v.findViewById(R.id.tv_item_name4);
        tvItemSize1 = v.findViewById(R.id.tv_item_size1);
        tvItemSize2 = v.findViewById(R.id.tv_item_size2);
        tvItemSize3 = v.findViewById(R.id.tv_item_size3);
        tvItemSize4 = v.findViewById(R.id.tv_item_size4);
        ivItemAnim1 = v.findViewById(R.id.iv_item_anim1);
        ivItemAnim2 = v.findViewById(R.id.iv_item_anim2);
        ivItemAnim3 = v.findViewById(R.id.iv_item_anim3);
        ivItemAnim4 = v.findViewById(R.id.iv_item_anim4);
        ivResult = v.findViewById(R.id.iv_result);
        tvResultTitle = v.findViewById(R.id.tv_result_title);
        tvResultDesc = v.findViewById(R.id.tv_result_desc);
        tvResultAction = v.findViewById(R.id.tv_result_action);
    }

    public static CleanActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's own layout attributes from
        // the XML are not applied until the caller sets it as content; the cast expects the
        // layout's root to be a LinearLayout and throws ClassCastException otherwise.
        return new CleanActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_clean, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
