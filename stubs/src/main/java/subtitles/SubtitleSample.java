// Stand-in for media3's encoded subtitle sample: time and data.
package subtitles;

public final class SubtitleSample {

    public SubtitleSample(long timeUs, byte[] data) {
    }
}
