package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import prilenia.bicyclephotoeditor.R;
import prilenia.bicyclephotoeditor.activities.ShareActivity;

/**
 * Shows each saved picture as a thumbnail; a tap opens it in ShareActivity.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private final Context context;
    private final ArrayList<String> paths;

    public ImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        try {
            // A failed decode only prints. A recycled holder then keeps showing its previous
            // picture.
            holder.image.setImageBitmap(BitmapUtils.decodeSampled(paths.get(position), 300));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShareActivity.class);
                // The position is read at click time rather than captured at bind, so the path
                // follows the item if the list has shifted.
                intent.putExtra("path", paths.get(holder.getAdapterPosition()));
                // False, so leaving ShareActivity only returns to this list.
                intent.putExtra("fromAddBackground", false);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_creation);
        }
    }
}
