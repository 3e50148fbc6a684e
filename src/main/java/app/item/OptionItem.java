package app.item;

/**
 * One choice of the list dialog; its id is what the dialog returns.
 */
public final class OptionItem {

    public final int id;
    public final String title;

    public OptionItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
