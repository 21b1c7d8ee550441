/*
 * Hosts the photo flow in the content area and owns the current photo and its face points.
 * onCreate picks the first screen: the editor when the intent carries load_image, otherwise the
 * gallery, the camera, or for face mode the image at AppUtils.selectedUri shown straight in
 * EyesAndMouthFragment. Images from every path are decoded through ThumbnailDecoder, rotated by
 * the media store orientation and handed to setPhoto, which recycles the photo they replace. Photo
 * and face points survive recreation through AppUtils static fields rather than the bundle, and
 * Back closes editor sub-views before it pops fragments.
 */
package ly.apptnew.newphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.FlavorResolver;
import ly.apptnew.albums.GalleryFragment;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.home.BaseActivity;
import ly.apptnew.image.ThumbnailDecoder;

@SuppressLint("ResourceType")
public class NewPhotoActivity extends BaseActivity {
	public final static String TAG = NewPhotoActivity.class.getSimpleName();
	/**
	 * Shared with fragments through getPhoto; setPhoto recycles it when a different bitmap
	 * arrives, so older references become unusable.
	 */
	private Bitmap photo;
	private FacePoints facePoints;
	/**
	 * Set in onCreate or through setEditFragment; onBackPressed uses it to close editor sub-views
	 * before leaving the screen.
	 */
	EditorFragment editFragment;
	/**
	 * Created together with the activity on the main thread, so tasks posted to it run there.
	 */
	Handler handler = new Handler();
	private boolean male;
	public boolean handled;
	/**
	 * Null until initProgressBar runs; showProgress and hideProgress do nothing until then.
	 */
	ProgressBar progressBar;

	/**
	 * Reads the orientation column for the uri. Returns 0, no turn, when the query yields no cursor
	 * or not exactly one row.
	 */
	private static int getExifOrientation(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
				null, null, null);
		if ((cursor != null) && (cursor.getCount() == 1)) {
			cursor.moveToFirst();
			int orientation = cursor.getInt(0);
			cursor.close();
			return orientation;
		}
		if (cursor != null) cursor.close();
		return 0;
	}

	/**
	 * Returns a copy turned by orientation degrees, so 90 turns a 4000x3000 bitmap into 3000x4000,
	 * and recycles the input. Running out of memory returns the input unturned, and any other
	 * exception returns null.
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
		return null;
	}

	/**
	 * Does the same job as CameraFragment.saveResult, but with commitAllowingStateLoss, because it
	 * runs from onCreate and onActivityResult, where a plain commit can fail on saved state. The
	 * back stack entry carries CameraFragment's class name.
	 */
	private void showFaceResult(Bitmap bitmap) {
		try {
			FlavorResolver.enabled = false;
			setPhoto(bitmap);
			EyesAndMouthFragment fragment = new EyesAndMouthFragment();
			getSupportFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, fragment)
					.addToBackStack(CameraFragment.class.getName())
					.commitAllowingStateLoss();
		} catch (Exception e) {
			Log.e("jdoe", "somthing went wrong " + e.getMessage());
			Toast.makeText(this, "Something went wrong, Please try again",Toast.LENGTH_LONG).show();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			data.getStringExtra("ENGAGEMENT_STATUS");
			Bitmap bitmap = ThumbnailDecoder.createThumbnail(ThumbnailDecoder
					.readStream(getContentResolver().openInputStream(
							data.getData())));
			int orientation = getExifOrientation(this, data.getData());

			bitmap = rotateBitmap(bitmap, orientation);

			showFaceResult(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// While the editor is active, Back first closes an open detail view, or applies the edit
		// and leaves edit mode when the edit controls are showing, and stops there.
		if (editFragment != null) {
			try {
				if (editFragment.detailScrollView != null
						&& editFragment.detailScrollView.getVisibility() == View.VISIBLE) {
					editFragment.getRenderer().closeDetailView();
					return;
				} else if (findViewById(R.id.edit_control_view) != null
						&& findViewById(R.id.edit_control_view).getVisibility() == View.VISIBLE) {
					editFragment.getRenderer().getEngine().getLib().applyEditResult();
					editFragment.getRenderer().exitEditMode();
					return;
				}
			} catch (Exception e) {
				Log.e("error",e.getMessage());
			}
		}
		try {
			// Flavor 12 sets FlavorResolver.enabled back to true; showFaceResult and
			// CameraFragment.saveResult cleared it.
			if (FlavorResolver.getFlavorId() == 12) {
				FlavorResolver.enabled = true;
				Log.e("jdoe", "assssssssss");

			}
		}catch (Exception e){
			Log.e("error",e.getMessage());
		}
		try {
			FragmentManager manager = getSupportFragmentManager();
			// With back stack entries present, one is popped. Flavor 10 first restores the effect
			// tabs if hideEffectTabs left them INVISIBLE, and in face mode the default Back
			// handling runs as well.
			if (manager.getBackStackEntryCount() > 0) {
				if (FlavorResolver.getFlavorId() == 10) {
					View effectscroll = findViewById(R.id.effects_scroll_view);
					if (effectscroll != null&& effectscroll.getVisibility() == View.INVISIBLE)
						showEffectTabs();
				}
				manager.popBackStack();
				// popBackStack is asynchronous, so this lookup still finds the fragment that was
				// on top before the pop; if that one is tagged save_image_fragment, it is also
				// removed explicitly.
				Fragment topFragment = manager.findFragmentById(android.R.id.content);
				if (topFragment != null && topFragment.getTag() != null && topFragment.getTag().equals("save_image_fragment")){
					FragmentTransaction ft = manager.beginTransaction();
					ft.remove(topFragment);
					ft.commit();
					if (AppUtils.selectedMode.matches("face"))
						super.onBackPressed();
					return;
				}
				if (AppUtils.selectedMode.matches("face"))
					super.onBackPressed();
				return;
			}
		}catch (Exception e){
			Log.e("error",e.getMessage());
		}
		// Reached with an empty back stack or after an exception in the blocks above.
		try {
			if (AppUtils.selectedMode.matches("face"))
				super.onBackPressed();
		}catch (Exception e){
			Log.e("error",e.getMessage());
		}
		try {
			super.onBackPressed();
		}catch (Exception e){
			Log.e("error",e.getMessage());
		}

	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Takes back the photo and face points that onSaveInstanceState put into AppUtils, before
		// the first screen is chosen.
		if (AppUtils.bitmap != null) {
			this.photo = AppUtils.bitmap;
		}
		if (AppUtils.faceResult != null) {
			this.facePoints = AppUtils.faceResult;

		}
		// load_image takes precedence over selectedMode; a mode other than gallery, camera or face
		// adds no fragment and leaves the content area empty.
		if (getIntent().hasExtra("load_image")) {

			editFragment = new EditorFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, editFragment).commit();
		} else if (AppUtils.selectedMode.matches("gallery")) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new GalleryFragment())
					.commit();
		} else if (AppUtils.selectedMode.matches("camera")) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new CameraFragment())
					.commit();
		} else if (AppUtils.selectedMode.matches("face")) {
			Uri imageUri = AppUtils.selectedUri;
			Bitmap bitmap;
			try {
				// Decode, rotation and display all happen right here; a failure is logged and
				// leaves the screen empty.
				bitmap = ThumbnailDecoder.createThumbnail(ThumbnailDecoder.readStream(getContentResolver().openInputStream(imageUri)));
				int orientation = getExifOrientation(this, imageUri);
				bitmap = rotateBitmap(bitmap, orientation);
				showFaceResult(bitmap);
			} catch (Exception e) {
				Log.e("jdoe", "aaaa" + e.getMessage());
			}
		}
		handled = false;
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		// Below API 14 one untitled item is added and shown as an action; on newer versions the
		// menu stays empty but true still lets it be displayed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			menu.add("").setShowAsAction(
					MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		return true;
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e(TAG, "onResume: call initiateGetUserIdRequest");
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// With a usable photo, it and the face points go to AppUtils and the bundle is cleared,
		// dropping the state super just wrote; onCreate reads both back from AppUtils.
		if ((this.photo != null) && (!this.photo.isRecycled())) {
			// The photo is kept in static state instead of the bundle
			AppUtils.bitmap = photo;
			AppUtils.faceResult = facePoints;
			savedInstanceState.clear();
		}
	}

	public void setEditFragment(EditorFragment editor) {
		this.editFragment = editor;
	}

	public void setFacePoints(FacePoints points) {
		facePoints = points;
	}

	public void setMale(boolean male) {
		this.male = male;
	}

	public void setPhoto(Bitmap photo) {
		// Recycles the old photo only when a different bitmap arrives, and then drops the face
		// points that belonged to it; passing the same bitmap keeps both, and passing null
		// recycles the old one and leaves none.
		if ((this.photo != null) && (this.photo != photo)) {
			Log.i(TAG, "recycle");
			this.photo.recycle();
			facePoints = null;
		}
		this.photo = photo;
	}

	public void initProgressBar() {
		progressBar = findViewById(R.id.progressbarLoadFace);
	}

	public void showEffectTabs() {
		findViewById(R.id.effects_scroll_view).setVisibility(View.VISIBLE);
		findViewById(R.id.effect_tab).setVisibility(View.VISIBLE);
	}

	public Bitmap getPhoto() {
		return photo;
	}

	public FacePoints getFacePoints() {
		return facePoints;
	}

	/**
	 * Posts through the handler so it can be called from a background thread; nothing happens
	 * before initProgressBar.
	 */
	public void showProgress() {
		if (progressBar != null) {
			handler.post(new ShowProgressTask(this));
		}
	}

	public boolean isMale() {
		return male;
	}

	public void hideEffectTabs() {
		// INVISIBLE rather than GONE keeps the layout in place, and it is the state that
		// onBackPressed checks for flavor 10 before calling showEffectTabs.
		findViewById(R.id.effects_scroll_view).setVisibility(View.INVISIBLE);
		findViewById(R.id.effect_tab).setVisibility(View.INVISIBLE);
	}

	public void hideProgress() {
		if (progressBar != null) {
			handler.post(new HideProgressTask(this));
		}
	}
}
