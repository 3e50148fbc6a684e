// Stand-in for media3's IAMF decoder extension: an output buffer released to it is dropped.
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

public final class IamfDecoder {

    public void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
    }
}
