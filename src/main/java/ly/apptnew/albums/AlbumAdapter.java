/*
 * Binds a list of FolderItem albums to RecyclerView rows, each showing the album's first path as a
 * cover loaded by Glide, plus its bucket name. onCreateViewHolder inflates a list_gallery row and
 * onBindViewHolder fills it for a position. A tap on the row's card goes through an
 * AlbumClickListener to the OnAlbumClickCallback given to the constructor, together with the bound
 * position.
 */
package ly.apptnew.albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View rowView;
    Context context;
    /**
     * The caller's list itself, not a copy, so getItemCount and later binds see changes made to
     * it.
     */
    List<FolderItem> albums;
    /**
     * Read by AlbumClickListener at click time, so it may be null; taps are then ignored.
     */
    OnAlbumClickCallback clickListener;
    LayoutInflater inflater;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView bucketImage;
        public LinearLayout card;
        ImageView arrowImage;
        TextView countText;
        TextView nameText;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card1);
            bucketImage = itemView.findViewById(R.id.bucketimages);
            arrowImage = itemView.findViewById(R.id.list_gallery_album_ib_right_arrow);
            nameText = itemView.findViewById(R.id.imgname);
            countText = itemView.findViewById(R.id.imgcount);
        }
    }

    public interface OnAlbumClickCallback {
        void onAlbumClick(View view, int position);
    }

    public AlbumAdapter(Context context, List<FolderItem> list, OnAlbumClickCallback onAlbumClickCallback) {
        this.context = context;
        this.albums = list;
        clickListener = onAlbumClickCallback;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder albumViewHolder, int position) {
        // Position indexes albums directly, so it must be below albums.size(); the loading
        // drawable shows until Glide finishes.
        Glide.with(context).load(albums.get(position).getPaths().get(0)).placeholder(R.drawable.loading).into(albumViewHolder.bucketImage);
        albumViewHolder.nameText.setText(albums.get(position).getBucketName());
        // The listener captures the bound position, so a new one is made on every bind.
        albumViewHolder.card.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    @NonNull
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        rowView = inflater.inflate(R.layout.list_gallery, viewGroup, false);
        return new AlbumViewHolder(rowView);
    }
}
