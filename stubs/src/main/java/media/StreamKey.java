// Stand-in for media3's stream key (period, group and stream index) with its Bundle keys.
package media;

public final class StreamKey {
    public static final String FIELD_PERIOD_INDEX = "0";
    public static final String FIELD_GROUP_INDEX = "1";
    public static final String FIELD_STREAM_INDEX = "2";

    public int periodIndex;
    public int groupIndex;
    public int streamIndex;
}
