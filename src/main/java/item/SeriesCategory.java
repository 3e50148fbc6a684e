package item;

/**
 * A series category; the ids "01" to "03" are the fixed sort entries.
 */
public final class SeriesCategory {

    public final String id;
    public final String title;

    public SeriesCategory(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
