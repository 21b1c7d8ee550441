package ly.apptnew.creation;

import android.widget.ImageView;

/**
 * Third-party library wrapping
 */
class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Runs on every bind, so one view may get a new path before an earlier load ends.
        b.a.a.c_2.b(imageView.getContext())
                .a(imagePath)
                .a(imageView);
    }
}
