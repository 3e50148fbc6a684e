package interfaces;

/**
 * A pick in a series' episode list.
 */
public interface EpisodeSelectListener {
    void playEpisode(int position);
}
