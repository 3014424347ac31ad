/*
 * Handles a confirm prompt for the private space screen. Confirming toggles the activity's edit
 * mode, and cancelling finishes the activity.
 */
package app.gallery;

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity;

import listener.ConfirmListener;

public final class PrivateSpaceListener implements ConfirmListener {
    public final PrivateSpaceActivity activity;

    public PrivateSpaceListener(PrivateSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.toggleEditMode();
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }
}
