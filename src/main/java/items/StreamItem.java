package items;

/**
 * A channel, movie or series as the panel lists it.
 */
public final class StreamItem {

    public final String id;
    public final String name;
    public final String cover;

    public StreamItem(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }
}
