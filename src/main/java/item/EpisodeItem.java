package item;

/**
 * An episode of a series; url is its stream on the panel.
 */
public final class EpisodeItem {

    public final String title;
    public final String url;

    public EpisodeItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
