/*
 * Single-method contract for drawing an image path into an ImageView.
 */
package ly.apptnew.creation;

import android.widget.ImageView;

/**
 * Third-party library wrapping
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
