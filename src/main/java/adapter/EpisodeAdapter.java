package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import items.StreamItem;
import lantevik.streambox.R;

/**
 * The series grid: cover and name of each StreamItem; a click hands its position on.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.Holder> {

    public final ArrayList items;
    public final IntConsumer onClick;

    public EpisodeAdapter(ArrayList items, IntConsumer onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StreamItem item = (StreamItem) items.get(position);
        holder.title.setText(item.name);
        // Picasso refuses an empty path; null shows the placeholder.
        Picasso.get().load(item.cover.isEmpty() ? null : item.cover)
                .placeholder(R.drawable.placeholder_cover).error(R.drawable.placeholder_cover).into(holder.cover);
        holder.itemView.setOnClickListener(v -> onClick.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final ImageView cover;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            cover = view.findViewById(R.id.iv_cover);
        }
    }
}
