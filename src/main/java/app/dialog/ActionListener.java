package app.dialog;

public interface ActionListener {
    /**
     * Gets the url the action dialog was shown for.
     */
    void onYesClicked(String url);
}
