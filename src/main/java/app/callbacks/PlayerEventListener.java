/*
 * Reacts to player events for one of four screens in MultipleScreenActivity by writing directly to
 * that activity's public views, players and error counters for the chosen screen. The screenIndex
 * picks the set of fields: 0, 1 and 2 have their own branches, and any other value is handled as
 * screen 3. Only two callbacks act. A playback-state change toggles the buffering view and
 * controls, and resets the screen's error counter when the player is ready. A player error either
 * raises the counter and schedules an ActionRunnable after 600 ms, or, at the limit, releases the
 * player and shows the error view; the two callbacks share the counter.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import androidx.nemosofts.material.ActionRunnable;
import lantevik.streambox.R;
import lantevik.streambox.activity.MultipleScreenActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

public final class PlayerEventListener implements Player.Listener {

    /**
     * Chooses which of the activity's per-screen fields every acting callback reads and writes; 0,
     * 1 and 2 have dedicated branches, and every other value, including negatives, falls to the
     * screen 3 branch.
     */
    public final int screenIndex;
    /**
     * Both acting callbacks reach the per-screen views, players and error counters through this
     * reference as public fields, so each event mutates the activity directly.
     */
    public final MultipleScreenActivity activity;

    public PlayerEventListener(MultipleScreenActivity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    /**
     * The overrides from here through onRenderedFirstFrame have empty bodies, so those events are
     * received and ignored; only onPlaybackStateChanged and onPlayerError change anything.
     */
    @Override
    public final void onAvailableCommandsChanged(Commands commands) {

    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public final void onCues(List cues) {

    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public final void onCues(CueGroup cueGroup) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public final void onMetadata(Metadata metadata) {

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {

    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public final void onPositionDiscontinuity(int reason) {

    }

    @Override
    public final void onRenderedFirstFrame() {

    }

    // State 3: ready, state 2: buffering
    @Override
    public final void onPlaybackStateChanged(int state) {
        // States other than 2 and 3 match neither test in any branch, so they leave the buffering
        // view and controls as they were.
        switch (screenIndex) {
            case 0:
                // The controller, play/pause button and control view are only ever shown here, on
                // ready; screen 0 is the only branch that also clears isFirstLoad.
                if (state == 3) {
                    activity.findViewById(R.id.player_view_0_exo_controller).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_view_0_exo_play_pause).setVisibility(View.VISIBLE);
                    activity.controlView0.setVisibility(View.VISIBLE);
                    activity.isFirstLoad = false;
                }
                if (state == 3) {
                    activity.bufferingView0.setVisibility(View.GONE);
                    // Resetting to 1 is the base the error handler counts from: after a ready
                    // state, the next four errors are retried and the fifth releases the player.
                    activity.errorCount0 = 1;
                } else if (state == 2) {
                    activity.bufferingView0.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Same steps as screen 0 except that isFirstLoad is left untouched.
                if (state == 3) {
                    activity.findViewById(R.id.player_view_1_exo_controller).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_view_1_exo_play_pause).setVisibility(View.VISIBLE);
                    activity.controlView1.setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.bufferingView1.setVisibility(View.GONE);
                    activity.errorCount1 = 1;
                } else if (state == 2) {
                    activity.bufferingView1.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The three visibility calls come in a different order than for screens 0 and 1,
                // but each is independent, so the result is the same.
                if (state == 3) {
                    activity.findViewById(R.id.player_view_2_exo_controller).setVisibility(View.VISIBLE);
                    activity.controlView2.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_view_2_exo_play_pause).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.bufferingView2.setVisibility(View.GONE);
                    activity.errorCount2 = 1;
                } else if (state == 2) {
                    activity.bufferingView2.setVisibility(View.VISIBLE);
                }
                break;
            // Catches screenIndex 3 and every value that is not 0, 1 or 2.
            default:
                if (state == 3) {
                    activity.findViewById(R.id.player_view_3_exo_controller).setVisibility(View.VISIBLE);
                    activity.controlView3.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.player_view_3_exo_play_pause).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.bufferingView3.setVisibility(View.GONE);
                    activity.errorCount3 = 1;
                } else if (state == 2) {
                    activity.bufferingView3.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // Retries playback up to 5 times, then releases the player and shows the error view
    @Override
    public final void onPlayerError(PlaybackException error) {
        // Uses the same index mapping as onPlaybackStateChanged, with the default branch serving
        // screen 3 and any out-of-range index.
        switch (screenIndex) {
            case 0:
                // Once the activity is finishing, the error is dropped: no toast, no counter
                // change and no release.
                if (!activity.isFinishing()) {
                    // Worked example from a ready state: count 1 becomes 2 and shows "2/5", then
                    // 3, 4 and 5 on later errors; with the count at 5 this check fails, so the
                    // fifth consecutive error takes the else branch.
                    if (activity.errorCount0 < 5) {
                        activity.errorCount0++;
                        Toast.makeText(activity, "Playback error - " + activity.errorCount0 + "/5 ", Toast.LENGTH_SHORT).show();
                        // Schedules an ActionRunnable built from this listener and code 19 on the
                        // main looper 600 ms later; screens 1, 2 and 3 pass 20, 21 and 22, so the
                        // code is what tells the screens apart.
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 19), 600);
                    } else {
                        // Resetting here means the next error after this one is counted from 1
                        // again, even with no ready state in between.
                        activity.errorCount0 = 1;
                        // The screen's player field goes to the static releasePlayer. Hiding the
                        // buffering view and showing errorView0 then swaps the spinner for the
                        // error state.
                        MultipleScreenActivity.releasePlayer(activity.player0);
                        activity.bufferingView0.setVisibility(View.GONE);
                        activity.errorView0.setVisibility(View.VISIBLE);
                        // The controller is set INVISIBLE and keeps its layout space, while
                        // play/pause is set GONE and takes none.
                        activity.findViewById(R.id.player_view_0_exo_controller).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_view_0_exo_play_pause).setVisibility(View.GONE);
                        // This toast shows the exception's own message rather than the retry
                        // counter.
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                if (!activity.isFinishing()) {
                    if (activity.errorCount1 < 5) {
                        activity.errorCount1++;
                        Toast.makeText(activity, "Playback error - " + activity.errorCount1 + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 20), 600);
                    } else {
                        activity.errorCount1 = 1;
                        MultipleScreenActivity.releasePlayer(activity.player1);
                        activity.bufferingView1.setVisibility(View.GONE);
                        activity.errorView1.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.player_view_1_exo_controller).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_view_1_exo_play_pause).setVisibility(View.GONE);
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if (!activity.isFinishing()) {
                    if (activity.errorCount2 < 5) {
                        activity.errorCount2++;
                        Toast.makeText(activity, "Playback error - " + activity.errorCount2 + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 21), 600);
                    } else {
                        activity.errorCount2 = 1;
                        MultipleScreenActivity.releasePlayer(activity.player2);
                        activity.bufferingView2.setVisibility(View.GONE);
                        activity.errorView2.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.player_view_2_exo_controller).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_view_2_exo_play_pause).setVisibility(View.GONE);
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Also receives any screenIndex outside 0 to 2, so an unexpected index acts on player3
            // and the screen 3 views.
            default:
                if (!activity.isFinishing()) {
                    if (activity.errorCount3 < 5) {
                        activity.errorCount3++;
                        Toast.makeText(activity, "Playback error - " + activity.errorCount3 + "/5 ", Toast.LENGTH_SHORT).show();
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 22), 600);
                    } else {
                        activity.errorCount3 = 1;
                        MultipleScreenActivity.releasePlayer(activity.player3);
                        activity.bufferingView3.setVisibility(View.GONE);
                        activity.errorView3.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.player_view_3_exo_controller).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.player_view_3_exo_play_pause).setVisibility(View.GONE);
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
