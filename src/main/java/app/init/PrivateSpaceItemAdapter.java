/*
 * Feeds a list from one of two item layouts, chosen once by the constructor argument rather than
 * per item. onCreateViewBinding inflates the layout and checks that each required child exists,
 * then convert casts the holder and item and fills those views. For media tiles, convert loads the
 * thumbnail, rounds its corners, calls bindItem for the selection visuals and attaches a click
 * handler built from this adapter, the item and the binding. The adapter keeps no selection state
 * itself: it reads it from each item and from the host screen's editing flag.
 */
package app.init;

import binding.FileItemBinding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.gallery.PrivateSpaceMediaData;
import app.scan.listeners.ClickHandlerLambda;
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import recycler.BaseAdapter;
import screen.HostScreen;
import click.ClickBinder;
import views.RoundOutlineProvider;
import strings.StringDecoder;
import model.AdapterType;
import recycler.BindingViewHolder;
import databinding.ItemBinding;

/**
 *  PrivateSpaceItemAdapter binds list items to RecyclerView view holders.
 *
 *  View type 0 renders a selectable text row; any other view type renders a
 *  media thumbnail with rounded corners, selection state and a click handler.
 */
public final class PrivateSpaceItemAdapter extends BaseAdapter {

    /** Selects which of the two item layouts this instance inflates and binds. */
    public PrivateSpaceItemAdapter(final int viewType) {
        super();
        // Because onCreateViewBinding and convert switch on this field, not on a per-item type,
        // one adapter instance always produces a single kind of row.
        this.viewType = viewType;
    }

    /**
     * Inflates the layout for the configured view type and binds its required child views.
     */
    @Override
    public final ViewBinding onCreateViewBinding(final LayoutInflater inflater, final ViewGroup parent) {
        switch (viewType) {
            case 0: {
                final View view = inflater.inflate(2131558566, parent, false);
                // Holds the id of the child currently being looked up, so the exception below
                // names the first missing view; if the icon lookup fails, the first id is still
                // stored.
                int missingId = 2131361895;
                final ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131361895);
                if (icon != null) {
                    missingId = 2131362426;
                    final TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362426);
                    if (title != null) {
                        // The root is cast to ConstraintLayout, so the inflated layout's root must
                        // be one or a ClassCastException is thrown.
                        return new ItemBinding((ConstraintLayout) view, icon, title);
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                // Reached only when a required child is absent, so a broken layout fails at
                // inflation instead of later during binding.
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
            default: {
                final View view = inflater.inflate(2131558573, parent, false);
                // Same pattern as the text row, checking the check icon, thumbnail and selection
                // mask in that order.
                int missingId = 2131362130;
                final ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362130);
                if (checkIcon != null) {
                    missingId = 2131362143;
                    final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, 2131362143);
                    if (thumbnail != null) {
                        missingId = 2131362205;
                        final View selectionMask = ViewBindings.findChildViewById(view, 2131362205);
                        if (selectionMask != null) {
                            return new FileItemBinding((ConstraintLayout) view, checkIcon, thumbnail, selectionMask);
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Binds one item to its view holder according to the configured view type.
     */
    @Override
    public final void convert(final BaseViewHolder holder, final Object item) {
        switch (viewType) {
            case 0: {
                // Items must be AdapterType and holders BindingViewHolder in this mode; any other
                // type throws a ClassCastException.
                final BindingViewHolder viewHolder = (BindingViewHolder) holder;
                final AdapterType adapterType = (AdapterType) item;
                final ItemBinding binding = (ItemBinding) viewHolder.binding;
                final boolean isSelected = adapterType.selected;
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // color it accepts.
                final int color = isSelected ? Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{}
                )) : Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{}
                ));
                // Both branches set typeface and icon visibility because recycled holders keep
                // earlier state; without the else branch an unselected row could stay bold with
                // its icon showing.
                if (isSelected) {
                    binding.title.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageResource(2131689538);
                } else {
                    binding.title.setTypeface(Typeface.DEFAULT);
                    binding.icon.setVisibility(View.GONE);
                }
                binding.title.setText(adapterType.name);
                binding.title.setTextColor(color);
                break;
            }
            default: {
                final BindingViewHolder viewHolder = (BindingViewHolder) holder;
                // In this mode every item must be PrivateSpaceMediaData, or the cast fails.
                final PrivateSpaceMediaData mediaData = (PrivateSpaceMediaData) item;
                final FileItemBinding binding = (FileItemBinding) viewHolder.binding;
                com.bumptech.glide.ImageLoader.load(binding.thumbnail, mediaData.getLocalPath());
                final float corner = com.bumptech.glide.AppGlobals.dpToPx(4);
                // Clipping to the outline is what makes the rounded shape from the outline
                // provider actually trim the drawn image.
                binding.thumbnail.setClipToOutline(true);
                binding.thumbnail.setOutlineProvider(new RoundOutlineProvider(corner));
                // bindItem touches only the check icon and overlay, so it can be run again for the
                // same binding without reloading the thumbnail.
                bindItem(binding, mediaData);
                final ClickHandlerLambda handler = new ClickHandlerLambda(this, mediaData, binding, 2);
                // Bound to the root view, so the whole tile responds; each bind attaches a new
                // handler for the current item.
                ClickBinder.bind(binding.root, handler);
                break;
            }
        }
    }

    public final int viewType;

    /**
     *  Updates the check icon and selection overlay of a media item from the
     *  host's edit mode and the item's selection state.
     */
    public final void bindItem(final FileItemBinding binding, final PrivateSpaceMediaData mediaData) {
        // Only a PrivateSpaceActivity host supplies an editing flag; for any other host mode stays
        // false and both the check icon and the overlay are hidden.
        final HostScreen activity = getHost();
        boolean mode = false;
        if (activity instanceof PrivateSpaceActivity privateSpaceActivity) {
            mode = privateSpaceActivity.editing;
        }
        // The icon image follows the checked state even outside edit mode, so it is already
        // correct when editing starts.
        final int iconResId = mediaData.getChecked() ? 2131689539 : 2131689540;
        binding.checkIcon.setImageResource(iconResId);
        // Both conditions are needed: a checked item with editing off gets a hidden mask, and only
        // with editing on and checked true is it shown.
        final boolean isSelected = mode && mediaData.getChecked();
        final int deleteVisibility = isSelected ? View.VISIBLE : View.GONE;
        binding.selectionMask.setVisibility(deleteVisibility);
        // The check icon is only shown while editing.
        final int editModeVisibility = mode ? View.VISIBLE : View.GONE;
        binding.checkIcon.setVisibility(editModeVisibility);
    }
}
