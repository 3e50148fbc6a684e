// Stand-in for a media3 value type (MetaInfo).
package media;

public final class MetaInfo {
}
