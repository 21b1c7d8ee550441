/*
 * Receives capture results from the camera child for CameraFragment. A recorded video only shows
 * its path in a short toast. A photo's saved path goes to the media scanner with a
 * MediaScanListener, whose completion carries the image on to the fragment.
 */
package ly.apptnew.newphoto;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import b.b.a.a.c.c_2;
import ly.apptnew.ApptlyApplication;

class CameraResultListener extends c_2 {
	final CameraFragment owner;

	CameraResultListener(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}

	@Override
	public void a(String file) {
		Toast.makeText(ApptlyApplication.getAppContext(), "onVideoRecorded " + file, Toast.LENGTH_SHORT).show();
	}

	// Scans the saved picture so it can be loaded through the media store
	@Override
	public void a(byte[] bytes, String path) {
		// Passing null as the MIME types lets the scanner work out the type from the path.
		MediaScannerConnection.scanFile(ApptlyApplication.getAppContext(), new String[] { path }, null, new MediaScanListener(this));
	}
}
