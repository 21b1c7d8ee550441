/*
 * Implements ImageLoader with Glide, which loads the path asynchronously, tied to the view's
 * context, and sets the result into the ImageView.
 */
package ly.apptnew.creation;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Third-party library wrapping
 */
class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .into(imageView);
    }
}
