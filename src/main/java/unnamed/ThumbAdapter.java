/*
 * Binds a list of drawable resource ids to a RecyclerView, inflating one item_thumb view per id
 * and showing the id's image in it. A tapped item reports its current position to the listener
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import prilenia.bicyclephotoeditor.R;

/**
 * Shows each drawable id as a thumbnail and reports a tap with its position.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbHolder> {

    public interface OnThumbClickListener {
        void onItemSelected(int position);
    }

    private final Context context;
    private final OnThumbClickListener listener;
    /**
     * Kept by reference, not copied. Size and entries are read from it on each bind, so changes to
     * the list affect the adapter directly.
     */
    private final ArrayList<Integer> drawableIds;

    public ThumbAdapter(Context context, OnThumbClickListener listener, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.listener = listener;
        this.drawableIds = drawableIds;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final ThumbHolder holder, int position) {
        holder.thumb.setImageResource(drawableIds.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's position at tap time instead of the position it was bound
                // with. If layout is being updated, RecyclerView can report NO_POSITION here.
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        ThumbHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.img_thumb);
        }
    }
}
