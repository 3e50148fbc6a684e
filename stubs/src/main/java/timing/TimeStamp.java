// Stand-in for a media3 playback time value.
package timing;

public final class TimeStamp {
}
