// Stand-in for a media3 metadata sample: value, format and time.
package samples;

public final class SampleData {
    public Object value;
    public Object format;
    public long timeUs;
}
