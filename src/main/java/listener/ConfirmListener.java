/*
 * Handles the two title-bar actions.
 */
package listener;

/**
 * Title-bar buttons: the right one confirms, the left one cancels.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
