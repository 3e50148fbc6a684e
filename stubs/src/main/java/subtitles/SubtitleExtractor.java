// Stand-in for media3's subtitle extractor: its cue encoder, every sample, the seek time and a sink for samples in range.
package subtitles;

import androidx.media3.extractor.text.CueEncoder;

import java.util.ArrayList;

public abstract class SubtitleExtractor {
    public final CueEncoder cueEncoder = new CueEncoder();
    public final ArrayList<SubtitleSample> samples = new ArrayList<>();
    public long seekTimeUs;

    public abstract void writeToOutput(SubtitleSample sample);
}
