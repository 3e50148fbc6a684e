// Stand-in for media3's AV1 decoder extension: released output buffers are kept for reuse.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayList;

public final class Gav1Decoder {
    public final ArrayList<VideoDecoderOutputBuffer> released = new ArrayList<>();

    public void c(VideoDecoderOutputBuffer buffer) {
        released.add(buffer);
    }
}
