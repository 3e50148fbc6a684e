// Stand-in for media3's IAMF decoder extension: released output buffers are kept for reuse.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayList;

public final class IamfDecoder {
    public final ArrayList<SimpleDecoderOutputBuffer> released = new ArrayList<>();

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        released.add(buffer);
    }
}
