package dialogs;

public interface DialogCallback {
    /**
     * The typed password matched.
     */
    void onSuccess();
}
