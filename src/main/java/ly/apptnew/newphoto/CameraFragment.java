/*
 * Shows a camera preview with its own controls and a gallery button, and turns a picked or
 * captured photo into the next editing step. onViewCreated binds the widgets, routes every click
 * through onClick and then asks for camera and storage permissions. Once those are settled,
 * startCamera adds the camera child and gives it three listeners. Each control action looks the
 * child up by tag again and does nothing while it is absent. A capture is requested into the
 * external storage root and comes back decoded and rotated by its media store orientation before
 * saveResult stores it on NewPhotoActivity and opens EyesAndMouthFragment.
 */
package ly.apptnew.newphoto;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.github.florent37.camerafragment.widgets.CameraSettingsView;
import com.github.florent37.camerafragment.widgets.CameraSwitchView;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;
import com.github.florent37.camerafragment.widgets.MediaActionSwitchView;
import com.github.florent37.camerafragment.widgets.RecordButton;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.util.ArrayList;
import java.util.List;

import b.b.a.a.a.a_2.a_3;
import b.b.a.a.b.d.j;
import b.b.a.a.b_2;
import ly.apptnew.ApptlyApplication;
import ly.apptnew.FlavorResolver;

/**
 * Hosts a camera child fragment tagged "camera" and its controls. A captured photo goes through
 * CameraResultListener and MediaScanListener back to saveResult.
 */
public class CameraFragment extends ResizableFragment implements
		View.OnClickListener {

	/**
	 * These five fields are package-private so the listener classes in this package can enable,
	 * hide and rotate the widgets directly; they are null until onViewCreated binds them.
	 */
	CameraSettingsView settingsView;
	FlashSwitchView flashSwitch;
	CameraSwitchView cameraSwitch;
	RecordButton recordButton;
	MediaActionSwitchView modeSwitch;
	private ImageView galleryButton;
	private View cameraLayout;
	private LinearLayout palmAdLayout;
	private LinearLayout googleAdLayout;

	/**
	 * Rotates by orientation degrees, and with a matrix createBitmap sizes the copy to the rotated
	 * bounds, so a 4000x3000 bitmap at 90 comes back as 3000x4000; the input is recycled, so
	 * callers must switch to the returned bitmap.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		try {
			Matrix matrix = new Matrix();

			matrix.postRotate(orientation);

			Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return bmRotated;
		} catch (OutOfMemoryError e) {
			// Fall back to the unrotated bitmap
			return bitmap;
		} catch (Exception ex) {
		}
		// Any exception other than running out of memory ends here, so the caller gets null
		// instead of a bitmap.
		return null;
	}

	/**
	 * Reached from MediaScanListener after a capture has been scanned. Clears
	 * FlavorResolver.enabled, stores the photo on the host activity, which recycles any different
	 * earlier photo, and replaces the whole content area with EyesAndMouthFragment, putting this
	 * class name on the back stack so Back returns here. A host that isn't NewPhotoActivity, a
	 * missing activity or a commit after state was saved throws into the catch, which shows the
	 * retry toast.
	 */
	void saveResult(Bitmap photo) {
		try {

			FlavorResolver.enabled = false;
			((NewPhotoActivity) getActivity()).setPhoto(photo);

			EyesAndMouthFragment fragment = new EyesAndMouthFragment();
			getFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, fragment)
					.addToBackStack(CameraFragment.class.getName()).commit();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getContext(),"Something went wrong, Please try again",Toast.LENGTH_LONG).show();
		}
	}

    public CameraFragment() {
    }

    /**
     * Returns 0, no turn, when the query yields no cursor or not exactly one row.
     */
    static int getExifOrientation(Context context, Uri uri) {
        // Only the orientation column is projected, so getInt(0) reads it; the value is in
        // degrees, such as 90 or 270, and goes straight into rotateBitmap.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            int orientation = cursor.getInt(0);
            cursor.close();
            return orientation;
        }
        if (cursor != null) cursor.close();
        return 0;
    }

	/**
	 * Uses the tag that startCamera gave the child; returns null before startCamera has run, for
	 * example while permissions are still pending, which is why every control action checks for
	 * null.
	 */
	private b_2 getCameraControl() {
		return (b_2) getChildFragmentManager().findFragmentByTag(
				"camera");
	}

	/**
	 * The transaction is only queued here, since commits run later, so the three listeners are
	 * attached before the child is actually added; commitAllowingStateLoss lets this run from a
	 * permission result that arrives after state was saved.
	 */
	@RequiresPermission(Manifest.permission.CAMERA)
	public void startCamera() {
		cameraLayout.setVisibility(View.VISIBLE);
		j cameraFragment;
		a_3 builder = new a_3();
		builder.a(7);
		cameraFragment = b.b.a.a.a_2.a(builder.a());
		this.getChildFragmentManager().beginTransaction().replace(R.id.content1, cameraFragment, "camera").commitAllowingStateLoss();
		if(cameraFragment != null) {
			cameraFragment.a(new CameraUiListener(this));
			cameraFragment.a(new CameraControlsListener(this));
			cameraFragment.a(new CameraCallbackAdapter(this));
		}
	}

	/**
	 * Any app that can supply an image may answer, with request code 1; if none is installed the
	 * exception is swallowed and the tap does nothing. This fragment has no onActivityResult, and
	 * NewPhotoActivity's override decodes whatever image comes back.
	 */
	public void openGallery() {
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
					.setType("image/*");
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	public void onClick(View v) {
		// One handler serves all seven clickable views, chosen by view id; the add-camera button
		// re-runs the permission request, which starts the camera directly when everything is
		// already granted.
		switch (v.getId()) {
			case R.id.addCameraButton:
				requestCameraPermissions();
				break;

			case R.id.flash_switch_view:
				toggleFlash();
				break;

			case R.id.settings_view:
				openSettings();
				break;

			case R.id.record_button:
				takePhoto();
				break;

			case R.id.front_back_camera_switcher:
				switchCamera();
				break;

			case R.id.photo_video_camera_switcher:
				togglePhotoVideo();
				break;

			case R.id.btn_gallery2:
				openGallery();
				break;
		}
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_camera1, container, false);
	}

	public void onDestroy() {
		super.onDestroy();

	}

	public void onDestroyView() {
		super.onDestroyView();

	}

	public void onPause() {
		super.onPause();

	}

	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request code and per-permission results are not checked: the camera starts whenever
		// any answer came back and camera permission now holds, even if storage was refused. An
		// empty result array, which the platform delivers when the request is interrupted, starts
		// nothing.
		if (grantResults.length != 0 && ContextCompat.checkSelfPermission(
			ApptlyApplication.getAppContext(),
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {
			startCamera();
		}
	}

	public void onResume() {
		super.onResume();
		FlavorResolver.ready = true;

	}

	public void onViewCreated(@NonNull View view,
			@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// AppUtils.adShown is set each time the view is created.
		AppUtils.adShown = true;

		settingsView = view
				.findViewById(R.id.settings_view);
		palmAdLayout = view.findViewById(R.id.palmadlay);
		googleAdLayout = view.findViewById(R.id.googleadlay);

		settingsView.setOnClickListener(this);

		flashSwitch = view
				.findViewById(R.id.flash_switch_view);
		flashSwitch.setOnClickListener(this);

		cameraSwitch = view
				.findViewById(R.id.front_back_camera_switcher);
		cameraSwitch.setOnClickListener(this);

		recordButton = view.findViewById(R.id.record_button);
		recordButton.setOnClickListener(this);

		modeSwitch = view
				.findViewById(R.id.photo_video_camera_switcher);
		modeSwitch.setOnClickListener(this);

		galleryButton = view.findViewById(R.id.btn_gallery2);

		galleryButton.setOnClickListener(this);
		view.findViewById(R.id.addCameraButton).setOnClickListener(this);

		cameraLayout = view.findViewById(R.id.cameraLayout);
		// Must stay after all the bindings above, because when nothing is missing it starts the
		// camera at once and the listeners write to these fields.
		requestCameraPermissions();
	}

	public void requestCameraPermissions() {
		String[] permissions = {Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE};
		// The check runs only above API 15; on older devices the camera starts straight away.
		// Example: with camera granted and both storage permissions missing, only the two storage
		// permissions are requested under code 1000.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			List<String> askPermissions = new ArrayList<>();
			for (String permit :
					permissions) {
				if(ContextCompat.checkSelfPermission(ApptlyApplication.getAppContext(), permit) != PackageManager.PERMISSION_GRANTED)
					askPermissions.add(permit);
			}
			if (!askPermissions.isEmpty()) {
				requestPermissions(askPermissions.toArray(new String[askPermissions.size()]), 1000);
				// Returning here keeps the camera from starting before the user answers;
				// onRequestPermissionsResult carries on from there.
				return;
			}
		}
		startCamera();
	}

	/**
	 * Like the other control actions below, this forwards to the camera child only if it has been
	 * added and otherwise does nothing.
	 */
	public void toggleFlash() {
		b_2 cameraControl = getCameraControl();
		if (cameraControl != null) {
			cameraControl.k();
		}
	}

	public void togglePhotoVideo() {
		b_2 cameraControl = getCameraControl();
		if (cameraControl != null) {
			cameraControl.i();
		}
	}

	public void takePhoto() {
		b_2 cameraControl = getCameraControl();
		if (cameraControl!= null) {
			// CameraResultListener receives the result and scans the saved path.
			cameraControl.a(new CameraResultListener(this), Environment.getExternalStorageDirectory().getPath(), "photo0");
		}
	}

	public void openSettings() {
		b_2 cameraControl = getCameraControl();
		if (cameraControl != null) {
			cameraControl.j();
		}
	}

	public void switchCamera() {
		b_2 cameraControl = getCameraControl();
		if (cameraControl != null) {
			cameraControl.l();
		}
	}

}
