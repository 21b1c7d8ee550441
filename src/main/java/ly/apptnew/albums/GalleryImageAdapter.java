/*
 * Adapts a list of file paths to the image grid. Each cell's views are kept in a holder stored on
 * the cell's tag, so a recycled cell reuses them, and Glide loads the cell's path with a loading
 * placeholder first.
 */
package ly.apptnew.albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * Grid adapter over file paths. Each cell's image comes from Glide, with a loading
 * placeholder shown first.
 */
public class GalleryImageAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; only its value during that one call is used.
     */
    private ImageViewHolder holder;

    public GalleryImageAdapter(Context context, List<String> paths) {
        super(context, R.layout.item_gallery_photo, paths);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        // A new cell inflates its layout, finds its image views and keeps them on its tag; a
        // recycled cell takes them back from the tag, so findViewById runs once per cell.
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.item_gallery_image, parent, false);
            holder.thumbnail = convertView.findViewById(R.id.imageView);
            holder.clickIcon = convertView.findViewById(R.id.img_click);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // The path string is loaded into the thumbnail on every call, whether the cell is new or
        // recycled, so a recycled cell shows its new position's image.
        Glide.with(getContext()).load(getItem(position))
                .placeholder(R.drawable.loading).into(holder.thumbnail);
        return convertView;
    }

    private class ImageViewHolder {
        ImageView thumbnail, clickIcon;
    }
}
