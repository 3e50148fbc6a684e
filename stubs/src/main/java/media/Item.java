// Stand-in for a media3 value type (Item).
package media;

public final class Item {
}
