/*
 * Holds one row's view binding and its owning ItemAdapter, so bind code can read the adapter's
 * editMode and reach its callbacks.
 */
package app.batteryhealth.overlay;

import androidx.recyclerview.widget.RecyclerView;

import Q.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ItemBinding binding;

    public ItemViewHolder(ItemAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
