// Stand-in for media3's player listener as the receivers' actions call it.
package media;

public interface TrackListener {
    void setLooping(boolean looping);

    void setRepeatMode(int repeatMode);

    void setShuffle(boolean shuffle);

    void setShuffleMode(int shuffleMode);

    void setVolume(float volume);
}
