/**
 * Told when a dialog that was shown with it is answered.
 */
public interface DialogCallback {
}
