package app.dialog;

public interface OrderListener {
    /**
     * The order chosen in the order dialog: newest first, or oldest first.
     */
    void onOrderChanged(boolean newestFirst);
}
