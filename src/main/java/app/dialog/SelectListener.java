package app.dialog;

public interface SelectListener {
    /**
     * Gets the id of the chosen option.
     */
    void onSelected(int id);
}
