package items;

/**
 * A video file on the device.
 */
public final class VideoItem {

    public final String name;
    public final String path;

    public VideoItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
