// Stand-in for a media3 value type (ConfigOption).
package media;

public final class ConfigOption {
}
