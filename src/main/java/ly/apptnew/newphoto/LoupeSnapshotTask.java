/*
 * Copies what an ImageView currently shows into the LoupeView's source bitmap and resets the loupe
 * offsets. Drawing happens only once the view has been measured, so it must run after layout to
 * have any effect.
 */
package ly.apptnew.newphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

class LoupeSnapshotTask implements Runnable {
	final LoupeView loupe;
	final ImageView image;

	LoupeSnapshotTask(LoupeView loupe, ImageView imageView) {
		this.loupe = loupe;
		this.image = imageView;
	}

	@Override
	public void run() {
		try {
			loupe.offsetY = 0;
			// Centres the image against the screen width: a 1440 pixel image on a 1080 pixel
			// screen gives offsetX 180, and a narrower image gives a negative offset.
			loupe.offsetX = (image.getMeasuredWidth() - loupe.getResources()
					.getDisplayMetrics().widthPixels) / 2;
			// An unmeasured view reports 0, and createBitmap throws for a zero size, so in that
			// case the previous source bitmap is kept.
			if (image.getMeasuredWidth() > 0
					&& image.getMeasuredHeight() > 0) {
				loupe.sourceBitmap = Bitmap.createBitmap(image.getWidth(),
						image.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(loupe.sourceBitmap);
				image.draw(canvas);
			}
		} catch (Exception e) {
		}
	}
}
