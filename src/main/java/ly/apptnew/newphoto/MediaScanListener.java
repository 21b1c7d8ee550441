/*
 * Completes a camera capture once the media scanner has indexed the file. It reaches
 * CameraFragment through the CameraResultListener that created it, decodes the scanned uri into a
 * thumbnail, rotates it by the media store orientation and passes it to saveResult. Any failure,
 * including the null uri a failed scan reports, is only logged.
 */
package ly.apptnew.newphoto;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import ly.apptnew.image.ThumbnailDecoder;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final CameraResultListener owner;

	MediaScanListener(CameraResultListener resultListener) {
		this.owner = resultListener;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		try {
			Bitmap photo = ThumbnailDecoder.createThumbnail(ThumbnailDecoder
					.readStream(((NewPhotoActivity) owner.owner.getActivity())
							.getContentResolver().openInputStream(uri)));
			int orientation = CameraFragment.getExifOrientation(owner.owner.getActivity(), uri);
			photo = CameraFragment.rotateBitmap(photo, orientation);
			owner.owner.saveResult(photo);
		} catch (Exception e) {
			Log.e("vvvvvv", "Could not find file at URI: " + path, e);
		}
	}
}
