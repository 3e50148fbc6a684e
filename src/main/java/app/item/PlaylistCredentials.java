package app.item;

/**
 * A stored account: type "xui" or "stream" for a panel account, "playlist" for an M3U link, where
 * url holds the link.
 */
public final class PlaylistCredentials {

    public final String id;
    public final String name;
    public final String user;
    public final String password;
    public final String url;
    public final String type;

    public PlaylistCredentials(String id, String name, String user, String password, String url, String type) {
        this.id = id;
        this.name = name;
        this.user = user;
        this.password = password;
        this.url = url;
        this.type = type;
    }
}
