/*
 * Fills list rows for DeskApp items with the app's icon, its name and an add button. The button's
 * background, text colour and label show whether the app is already added. onCreateViewBinding
 * inflates a row and gathers its views into an AddAppItemBinding, and convert then fills that
 * binding for each item. The add button's click goes through ClickBinder to a handler that
 * receives the item, this adapter and the row holder. The two-argument callback passed at
 * construction is kept in onAddClick.
 */
package app.batteryhealth.overlay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

import recycler.BaseAdapter;
import recycler.BindingViewHolder;
import Q.AddAppItemBinding;
import click.ClickBinder;
import app.scan.listeners.ClickHandlerLambda;

public final class AddAppAdapter extends BaseAdapter {
    public final Function2 onAddClick;

    public AddAppAdapter(AddAppToDeskLambda onAddClick) {
        this.onAddClick = onAddClick;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        DeskApp deskApp = (DeskApp) item;
        AddAppItemBinding binding = (AddAppItemBinding) bindingHolder.binding;
        binding.icon.setImageDrawable(deskApp.getIcon());
        binding.title.setText(deskApp.getAppName());
        TextView addBtn = binding.addButton;
        // Added apps show the label "已添加" (added) and other apps show "添加" (add), each with its
        // own background and text colour.
        if (deskApp.getAdded()) {
            addBtn.setBackgroundResource(2131231503);
            addBtn.setTextColor(Color.parseColor("#0D53FF"));
            addBtn.setText("已添加");
        } else {
            addBtn.setBackgroundResource(2131231504);
            addBtn.setTextColor(Color.parseColor("#ffffff"));
            addBtn.setText("添加");
        }
        // The handler is bound on every convert call, so each row gets a handler for its current
        // item rather than one from an earlier item.
        ClickBinder.bindClick(addBtn, new ClickHandlerLambda(deskApp, this, bindingHolder, 1));
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view = layoutInflater.inflate(2131558556, parent, false);
        // i holds the id being looked up, so a missing view makes the exception name that first
        // missing id. For example, a row with no title view leaves i at the title's id.
        int i = 2131362149;
        ImageView icon = ViewBindings.findChildViewById(view, 2131362149);
        if (icon != null) {
            i = 2131362488;
            TextView addButton = ViewBindings.findChildViewById(view, 2131362488);
            if (addButton != null) {
                i = 2131362518;
                TextView title = ViewBindings.findChildViewById(view, 2131362518);
                if (title != null) {
                    return new AddAppItemBinding((ConstraintLayout) view, icon, addButton, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
