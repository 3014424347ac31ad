/*
 * A single shared OverlayItem marker, which ItemAdapter draws as the edit-area row.
 */
package app.batteryhealth.overlay;

public final class ProgressItem extends OverlayItem {
    public static final ProgressItem INSTANCE = new ProgressItem();
}
