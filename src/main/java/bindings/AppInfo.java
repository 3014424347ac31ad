package bindings;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.htgl.R;

/**
 * App manager page (layout fragment_app_list): the list is the whole page.
 */
public final class AppInfo implements ViewBinding {
    public final RecyclerView recyclerView;

    private AppInfo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static AppInfo inflate(LayoutInflater inflater) {
        return new AppInfo((RecyclerView) inflater.inflate(R.layout.fragment_app_list, null, false));
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }
}
