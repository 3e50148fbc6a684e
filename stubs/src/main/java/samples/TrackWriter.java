// Stand-in for media3's subtitle transcoding track output (package-private there): scratch
// buffer, cue encoder, the track output it writes to and the current format.
package samples;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CueEncoder;

public final class TrackWriter {
    public final ParsableByteArray buffer = new ParsableByteArray();
    public final CueEncoder cueEncoder = new CueEncoder();
    public TrackOutput output;
    public Format format;
}
