package item;

/**
 * An episode of a series; url is its stream on the panel.
 */
public final class EpisodeItem {

    public final String id;
    public final String title;
    public final String url;

    public EpisodeItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
