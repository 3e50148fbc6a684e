/*
 * Starts episode playback from a series details screen: it copies the screen's episode list and
 * the chosen index into the static PlayerState, then opens ExoPlayerActivity tagged with
 * player_type "episodes".
 */
package app.callbacks;

import android.content.Intent;

import java.util.ArrayList;

import interfaces.EpisodeSelectListener;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import state.PlayerState;

public final class EpisodeClickListener implements EpisodeSelectListener {

    private final DetailsSeriesActivity activity;

    public EpisodeClickListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playEpisode(int pos) {
        // With no episodes nothing is set, copied or launched, so PlayerState keeps its previous
        // list and position.
        if(activity.episodeList.isEmpty())return;
        PlayerState.position = pos;
        ArrayList list = PlayerState.episodes;
        if (!list.isEmpty()){
            list.clear();
        }
        list.addAll(activity.episodeList);
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type","episodes");
        activity.startActivity(intent);
    }
}
