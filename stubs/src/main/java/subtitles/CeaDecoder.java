// Stand-in for media3's CEA subtitle decoder: its available output buffers.
package subtitles;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

public final class CeaDecoder {
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
