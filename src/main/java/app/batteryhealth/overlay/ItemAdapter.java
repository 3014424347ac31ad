/*
 * Adapts a list of OverlayItem entries to rows. A ProgressItem shows the edit area, and an AppItem
 * shows its app's icon plus an action button, but only while editMode is on. Every click goes
 * through ClickBinder to a ViewActionLambda that receives this adapter, the item and a code: 0 for
 * the progress row, 1 for an app's action button and 2 for an app row outside edit mode. items and
 * editMode are public fields read at bind time, so changing them affects a row only when it is
 * bound again.
 */
package app.batteryhealth.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import Q.ItemBinding;
import click.ClickBinder;

public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public List<OverlayItem> items;
    public final Function1 onItemClick;
    public final Function1 onActionClick;
    public boolean editMode = false;

    public ItemAdapter(
            Function1<? super OverlayItem, Unit> onItemClick,
            Function1<? super DeskApp, Unit> onActionClick
    ) {
        this.onItemClick = onItemClick;
        this.onActionClick = onActionClick;
        // items starts empty, so the list shows no rows until it is replaced.
        items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        OverlayItem item = items.get(position);

        if (item instanceof ProgressItem) {
            // Each branch sets visibility for the three views because a recycled holder may last
            // have shown the other item type. Any other OverlayItem subclass leaves the row as it
            // was.
            holder.binding.editArea.setVisibility(View.VISIBLE);
            holder.binding.iconView.setVisibility(View.GONE);
            holder.binding.actionButton.setVisibility(View.GONE);
            ClickBinder.bindClick(holder.binding.contentView, new ViewActionLambda(holder.adapter, item, 0));
        } else if (item instanceof AppItem) {
            AppItem appItem = (AppItem) item;

            holder.binding.editArea.setVisibility(View.GONE);
            holder.binding.iconView.setVisibility(View.VISIBLE);

            //app图标
            ImageView iconView = holder.binding.iconView;
            iconView.setImageDrawable(appItem.getDeskApp().getIcon());
            iconView.setBackground(null);

            if (holder.adapter.editMode) {
                holder.binding.actionButton.setVisibility(View.VISIBLE);
                ClickBinder.bindClick(holder.binding.actionButton, new ViewActionLambda(holder.adapter, item, 1));
                // In edit mode the row click is cleared so only the action button responds, even
                // on a holder whose row was earlier bound with code 2.
                holder.binding.contentView.setOnClickListener(null);
            } else {
                holder.binding.actionButton.setVisibility(View.GONE);
                ClickBinder.bindClick(holder.binding.contentView, new ViewActionLambda(holder.adapter, item, 2));
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558562, parent, false);
        // i tracks the id being looked up so the exception names the first missing view. The view
        // checked at the third step is required but not kept, and the root fills two slots of the
        // binding.
        int i = 2131362145;
        ImageView actionButton = ViewBindings.findChildViewById(view, 2131362145);
        if (actionButton != null) {
            i = 2131362146;
            ImageView iconView = ViewBindings.findChildViewById(view, 2131362146);
            if (iconView != null) {
                i = 2131362147;
                if (ViewBindings.<ImageView>findChildViewById(view, 2131362147) != null) {
                    i = 2131362165;
                    RelativeLayout editArea = ViewBindings.findChildViewById(view, 2131362165);
                    if (editArea != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ItemBinding binding = new ItemBinding(root, actionButton, iconView, editArea, root);
                        return new ItemViewHolder(this, binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
