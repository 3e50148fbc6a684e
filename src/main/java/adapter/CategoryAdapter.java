/*
 * Binds SeriesActivity's category list to rows, marks the row at selectedPosition and passes a
 * clicked row's position to the CategoryClickListener. The mark changes only through
 * setSelectedPosition or select, which rebind every row so the old mark is cleared; select also
 * scrolls the activity's category list to the row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.CategoryClickListener;
import item.SeriesCategory;
import lantevik.streambox.R;
import lantevik.streambox.activity.SeriesActivity;

/**
 * The series categories beside the grid; the selected one is marked. A category without a title
 * is a locked one.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    public final SeriesActivity activity;
    public final ArrayList<SeriesCategory> items;
    public final CategoryClickListener listener;
    /**
     * At -1 no row equals it, so nothing is marked; ActionCallback sets it back to -1 after a
     * filter result.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(SeriesActivity activity, ArrayList<SeriesCategory> items, CategoryClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void select(int position) {
        setSelectedPosition(position);
        activity.categoryRecycler.scrollToPosition(position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed because both the formerly marked row and the new one change
        // background; notifying only the new position would leave the old mark showing.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SeriesCategory category = items.get(position);
        // An empty title shows the locked-category text; the title must not be null, or isEmpty
        // throws here.
        holder.title.setText(category.title.isEmpty() ? activity.getString(R.string.locked_category) : category.title);
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.bg_theme_select : R.drawable.bg_theme);
        // The position is read at click time, not captured at bind, so it follows the row's
        // current place; it can be NO_POSITION (-1), which CategoryClickListener ignores.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView title;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
