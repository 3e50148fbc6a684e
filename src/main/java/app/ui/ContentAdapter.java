/*
 * One RecyclerView adapter serves four row kinds, and the constructor picks one and fixes it in
 * viewType: 0 for rows of a PlayerControlView, 1 for stream items, 2 for categories and 3 for
 * local videos. The untyped fields data, extras, host and items hold different things for each
 * kind. Every method switches on viewType and casts them back, so a field must only be read with
 * the cast its constructor stored. Clicks on kinds 1 and 3 go to ItemClickListener, which reads
 * these same fields to find the clicked item.
 */
package app.ui;

import controls.PlayerControlView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import adapters.CategoryClickListener;
import adapters.CategoryLongClickListener;
import adapters.CategoryViewHolder;
import adapters.StreamViewHolder;
import adapters.VideoViewHolder;

import callbacks.LocalStorageCallback;
import app.callbacks.MultiTargetCallback;
import callbacks.StreamSelectCallback;

import items.CategoryItem;
import items.StreamItem;
import items.VideoItem;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.media3.common.Player;

import storage.DataHelper;

import utils.ViewUtils;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    public Object data;
    public Object extras;
    public Object host;
    public Object  items;

    /**
     * For kind 1, data holds the rows shown and items holds the list the click listener searches
     * by id; both start as the same list. host holds the callback whose fragment listener receives
     * the selection.
     */
    public ContentAdapter(ArrayList<StreamItem> arrayList, StreamSelectCallback callback) {
        this.viewType = 1;
        this.data = arrayList;
        this.items = arrayList;
        this.host = callback;
    }
    /**
     * For kind 3, items holds the rows shown and extras holds the list searched by path on click,
     * both starting as the same list. data holds the callback that leads to the activity that
     * starts playback.
     */
    public ContentAdapter(ArrayList<VideoItem> arrayList, LocalStorageCallback callback) {
        this.viewType = 3;
        this.items = arrayList;
        this.extras = arrayList;
        this.data = callback;
    }

    /**
     * For kind 2, items holds the categories, extras the callback, data the context used for the
     * count label, and host a DataHelper built from that context.
     */
    public ContentAdapter(Context context, ArrayList<CategoryItem> arrayList, MultiTargetCallback callback) {
        this.viewType = 2;
        this.items = arrayList;
        this.extras = callback;
        this.data = context;
        this.host = new DataHelper(context);
    }

    /**
     * For kind 0, data holds the titles, which also set the row count. extras holds the icons at
     * the same indexes. items is a subtitle array of the same length whose entries all start null.
     */
    public ContentAdapter(PlayerControlView fragment, String[] strArr, Drawable[] drawableArr) {
        this.viewType = 0;
        this.host = fragment;
        this.data = strArr;
        this.items = new String[strArr.length];
        this.extras = drawableArr;
    }

    /**
     * Decides whether a kind-0 row is shown. With no player, every row is hidden. Position 0
     * depends on one command check, position 1 on two, and every other position is always shown.
     */
    public boolean checkPermission(int i) {
        Player player = ((PlayerControlView) this.host).player;
        if (player == null) {
            return false;
        }
        if (i == 0) {
            return player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH);
        }
        if (i != 1) {
            return true;
        }
        // This reads host's player field a second time; unless it changes in between, both command
        // checks run on the same player.
        Player currentPlayer = ((PlayerControlView) this.host).player;
        return player.isCommandAvailable(Player.COMMAND_GET_TRACKS)
                && currentPlayer.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS);
    }

    @Override
    public final int getItemCount() {
        // Kind 0 counts the titles and kind 1 counts data; kinds 2 and 3 count items, which for
        // each kind is the list that onBindViewHolder reads.
        switch (this.viewType) {
            case 0:
                return ((String[]) this.data).length;
            case 1:
                return ((ArrayList) this.data).size();
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }
    @Override
    public long getItemId(int position) {
        // Only kind 0 gives stable ids equal to the position; the other kinds keep RecyclerView's
        // default, which returns NO_ID.
        switch (this.viewType) {
            case 0:
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeId) {
        // Kinds 2 and 3 inflate the same layout and differ only in the holder class that wraps it.
        // Kind 0 inflates with the fragment's context rather than the parent's.
        switch (this.viewType) {
            case 0:
                PlayerControlView fragment = (PlayerControlView) this.host;
                View itemView = LayoutInflater.from(fragment.getContext()).inflate(2131558536, viewGroup, false);
                return new ChannelViewHolder(fragment, itemView);

            case 1:
                View itemView2 = ViewUtils.inflate(viewGroup, 2131558645, viewGroup, false);
                return new StreamViewHolder(itemView2);

            case 2:
                View itemView3 = ViewUtils.inflate(viewGroup, 2131558669, viewGroup, false);
                return new CategoryViewHolder(itemView3);
            default:
                View itemView4 = ViewUtils.inflate(viewGroup, 2131558669, viewGroup, false);
                return new VideoViewHolder(itemView4);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                // A hidden row is shrunk to zero size instead of being removed, so position i
                // still indexes data, items and extras directly. A later bind at that position
                // restores full width and wrapped height if the check passes.
                if (checkPermission(i)) {
                    channelViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    channelViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                String title = ((String[]) this.data)[i];
                channelViewHolder.title.setText(title);
                String subtitle = ((String[]) this.items)[i];
                // Because the subtitle array starts all null, a row shows no subtitle until a
                // string is stored at its index.
                if (subtitle == null) {
                    channelViewHolder.subtitle.setVisibility(View.GONE);
                } else {
                    channelViewHolder.subtitle.setVisibility(View.VISIBLE);
                    channelViewHolder.subtitle.setText(subtitle);
                }
                Drawable image = ((Drawable[]) this.extras)[i];
                if (image == null) {
                    channelViewHolder.image.setVisibility(View.GONE);
                    return;
                } else {
                    channelViewHolder.image.setVisibility(View.VISIBLE);
                    channelViewHolder.image.setImageDrawable(image);
                    return;
                }
            case 1:
                StreamViewHolder vodSeriesHolder = (StreamViewHolder) holder;
                StreamItem vodSeriesItem = (StreamItem) ((ArrayList) this.data).get(i);
                vodSeriesHolder.title.setText(vodSeriesItem.name);
                try {
                    String cover = vodSeriesItem.cover;
                    ImageView imageView = vodSeriesHolder.image;
                    // A null or empty cover skips Picasso and shows the placeholder directly.
                    // Otherwise the same resource serves as the placeholder while loading and as
                    // the error image.
                    if (cover != null && !cover.isEmpty()) {
                        RequestCreator request = Picasso.get().load(cover);
                        request.placeholder(2131230884);
                        request.error(2131230884);
                        request.into(imageView, null);
                    } else {
                        imageView.setImageResource(2131230884);
                    }
                } catch (Exception ignored) {
                    // a failed image load leaves the row as it is
                }
                vodSeriesHolder.card.setOnClickListener(new ItemClickListener(this, i, 1));
                return;

            case 2:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                CategoryItem categoryItem = (CategoryItem) ((ArrayList) this.items).get(i);
                String categoryName = categoryItem.title;
                // The subtitle joins a resource string, one space and the category count, so a
                // count of 12 gives that string followed by " 12".
                String seriesCount = ((Context) this.data).getString(2131886703) + " " + categoryItem.count;
                categoryHolder.title.setText(categoryName);
                categoryHolder.subtitle.setText(seriesCount);
                categoryHolder.card.setOnClickListener(new CategoryClickListener(this, categoryHolder, i, 0));
                // Icons cycle through seven resources by position: position 9 gives 9 % 7 = 2, the
                // third entry, the same as position 2. The array is rebuilt on every bind.
                int[] colors = new int[]{2131099729, 2131099730, 2131099731, 2131099732, 2131099733, 2131099734, 2131099735};
                int colorRes = colors[i % colors.length];
                categoryHolder.icon.setImageResource(colorRes);
                categoryHolder.card.setOnLongClickListener(new CategoryLongClickListener(this, categoryHolder, 2));
                return;

            default:
                VideoViewHolder fileHolder = (VideoViewHolder) holder;
                VideoItem videoStorageModel = (VideoItem) ((ArrayList) this.items).get(i);
                String filePath;
                // The prefix is removed only for display, so "/storage/emulated/0/Movies/a.mp4"
                // shows as "Movies/a.mp4". replace drops every occurrence, not only a leading one,
                // and other paths show unchanged.
                if (videoStorageModel.path.contains("/storage/emulated/0/")) {
                    filePath = videoStorageModel.path.replace("/storage/emulated/0/", "");
                } else {
                    filePath = videoStorageModel.path;
                }
                fileHolder.subtitle.setText(filePath);
                fileHolder.title.setText(videoStorageModel.name);
                // This is the same seven-resource cycle as the category rows, so both kinds color
                // a given position alike.
                int[] fileColors = new int[]{2131099729, 2131099730, 2131099731, 2131099732, 2131099733, 2131099734, 2131099735};
                int fileColorRes = fileColors[i % fileColors.length];
                fileHolder.icon.setImageResource(fileColorRes);
                // Action 3 falls to ItemClickListener's default branch, which looks up this row's
                // path in extras.
                fileHolder.card.setOnClickListener(new ItemClickListener(this, i, 3));
                return;
        }
    }
}
