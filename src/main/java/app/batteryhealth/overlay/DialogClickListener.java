/*
 * Handles clicks on the temperature dialog's close and confirm buttons. action picks the case, and
 * both cases, as well as any other code, call the owner's dismissDialog.
 */
package app.batteryhealth.overlay;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final BatteryTempDialog owner;
    public final int action;  // 0:close, 1:confirm

    public DialogClickListener(BatteryTempDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0://0:close
                owner.dismissDialog();
                break;
            default://1:confirm
                owner.dismissDialog();
                break;
        }
    }
}
