// Stand-in for a media3 sample writer: scratch buffer, track output and timing state.
package samples;

import util.ByteBuffer;

public final class TrackWriter {
    public final ByteBuffer buffer = new ByteBuffer();
    public Output output;
    public State state;

    public interface Output {
        void appendBytes(int length, ByteBuffer data);

        void sendSample(long timeUs, int flags, int size, int offset, Object cryptoData);
    }

    public static final class State {
        // Long.MAX_VALUE: no offset
        public long offsetUs = Long.MAX_VALUE;
    }
}
