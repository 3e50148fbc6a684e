// Stand-in for media3's AV1 decoder extension: an output buffer released to it is dropped.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public final class Gav1Decoder {

    public void releaseOutputBuffer(VideoDecoderOutputBuffer buffer) {
    }
}
