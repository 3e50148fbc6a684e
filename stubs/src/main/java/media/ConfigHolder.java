// Stand-in for a media3 value type (ConfigHolder).
package media;

public final class ConfigHolder {
}
