/*
 * Drives a native face renderer, reached through RenderEngine.getLib(), from a per-frame render
 * call, and routes UI work through the static handler. Each render first runs any queued reveal
 * action. On the first frame it either rebuilds the face from bitmap and face points (initRenderer
 * plus writeFiles) or, after setLoaded, reloads it from files in imageDirPath (setUpRenderer). It
 * then draws and serves the snapshot and gallery-save requests raised by boolean flags. UI updates
 * go through small task classes, often via a worker thread that posts back to handler, and flavor
 * ids 10 and 12 add a full-moon sequence or a messenger animation.
 */
package ly.apptnew.blazar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.apptly.glJni.GL2JNILib;
import com.ndroid.apps.photoeditor.facechanger.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import ly.apptnew.ApptlyApplication;
import ly.apptnew.FlavorResolver;
import ly.apptnew.storage.ImageStorage;
import ly.apptnew.effect.Effect;
import ly.apptnew.effect.EffectException;
import ly.apptnew.effect.FacePoints;
import ly.apptnew.image.ScreenCapture;
import ly.apptnew.newphoto.AppUtils;
import ly.apptnew.newphoto.NewPhotoActivity;

public abstract class BlazarModel {
	protected static final String TAG = "BlazarModel";
	/**
	 * Created when the class is initialized, so it posts to the Looper of the thread that first
	 * loads BlazarModel; the task classes use it to get back onto that thread.
	 */
	public static final Handler handler = new Handler();
	protected static final float SNAPSHOT_POINT_X = 0.0F;
	protected static final float SNAPSHOT_POINT_Y = 0.0F;
	protected static final int SNAPSHOT_DELAY = 2000;
	public boolean didEdit = false;
	protected boolean doFilesExist = false;
	protected Effect effect;
	public FacePoints face;
	protected RenderEngine engine;
	protected boolean isLoadingFace = false;
	protected boolean isMale = true;
	/**
	 * With isSetUp true and shouldResetEvent true, the first render takes the rebuild branch
	 * (initRenderer plus writeFiles). setLoaded clears both, so the first render takes the reload
	 * branch instead. After either branch the two settle at true and false, so later frames only
	 * draw.
	 */
	protected boolean isSetUp = true;
	/**
	 * While this is true, render skips the whole frame, drawing included.
	 */
	boolean isTakingSnapshot = false;
	protected Context mContext = null;
	protected boolean mHasTakenSnapshot = false;
	protected boolean mInitSnapshot = false;
	boolean mSaveImageToGallery = false;
	protected boolean mTakeSnapshot = false;
	protected String imageDirPath;
	public ProgressDialog progressDialog = null;
	protected boolean shouldAnimateMessengerButton = false;
	/**
	 * Set at the end of the rebuild branch and consumed by handleRevealActions at the start of the
	 * following render, so the reveal action fires one frame after setup.
	 */
	private boolean shouldDoAction = false;
	public boolean shouldExitEditMode = false;
	protected boolean shouldResetEvent = true;
	public boolean shouldStartFullmoon = false;
	private int screenHeight;
	private int screenWidth;
	public Bitmap bitmap;
	
	protected BlazarModel(Context context, String imageDirPath) {
		mContext = context;
		this.imageDirPath = imageDirPath;
		engine = new RenderEngine(ImageStorage.getBlazarDir(), ImageStorage.getBlazarPath());
	}
	
	
	/**
	 * Adds num to the stored count and clamps at zero, so a negative num removes potions: a stored
	 * 2 with num -5 gives -3, which is saved as 0. commit writes synchronously.
	 */
	public static void addNumberOfPotions(int num)
	  {
	    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ApptlyApplication.getAppContext());
	    int current = pref.getInt("PREFERENCE_WOLFIFY_POTION_NUM", 0);
	    SharedPreferences.Editor editor = pref.edit();
	    num += current;
	    if (num < 0) {
	      num = 0;
	    }
	    editor.putInt("PREFERENCE_WOLFIFY_POTION_NUM", num);
	    editor.commit();
	  }

	/**
	 * Returns 0 until addNumberOfPotions has stored a count.
	 */
	public static int getNumberOfPotions() {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(ApptlyApplication.getAppContext());
		return pref.getInt("PREFERENCE_WOLFIFY_POTION_NUM", 0);
	}
	
	public void closeDetailView()
	  {
	  }

	public void consumeConsumableProducts() {
	}

	public boolean didChangeEffect() {
		return false;
	}

	/**
	 * Nulling the field after dismissing makes repeated calls no-ops. If dismiss throws, the
	 * exception is printed and the field is left as it was.
	 */
	public void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 public void exitEditMode()
	  {
		 // If the control view is absent, nothing changes.
		 if (((NewPhotoActivity)mContext).findViewById(R.id.edit_control_view) != null) {
		      ((NewPhotoActivity)mContext).findViewById(R.id.edit_control_view).setVisibility(View.INVISIBLE);
		    }
	  }

	/**
	 * Reads the current frame back from GL and writes it as a JPEG at quality 100 into a folder
	 * named after the app_name string on external storage, creating the folder if needed. Returns
	 * the full path, or null if writing fails.
	 */
	public String exportSnapshot(GL10 gl, int width, int height) {
      Bitmap bmp = ScreenCapture.captureBitmap(0, 0, width, height, gl);
      
      String path = Environment.getExternalStorageDirectory().getPath() + "/" +ApptlyApplication.getAppContext().getResources().getString(R.string.app_name) + "/";
	     String name = "/" + getJPGName();
	    
	    File file = new File(path);
	    if(!file.exists())
	    	file.mkdirs();
	    // AppUtils.imageUri is assigned before the write, so it holds the new path even when the
	    // write then fails; getJPGName has also just set AppUtils.imagePath.
	    AppUtils.imageUri = (new File(file, name)).getAbsolutePath();
	    try
	    {
	      FileOutputStream fOut = new FileOutputStream(new File(file, name));
	      bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
	      fOut.close();
	      bmp.recycle();
	      bmp = null;
	      return path+name;
	    }
	    catch (Exception e)
	    {
	      Log.e("BlazarModel", e.getMessage());
	      bmp.recycle();
	    }
	    return null;
	  }
	
	  
	public Effect getEffect() {
		return effect;
	}
	
	public RenderEngine getEngine() {
		return engine;
	}

	public String getJPGName()
	  {
	    // The pattern quotes .jpg as a literal, so the name is FaceChanger, then the time down to
	    // the minute, then .jpg. Two saves within the same minute get the same name.
	    AppUtils.imagePath = "FaceChanger" + new SimpleDateFormat("yyyyMMddHHmm'.jpg'").format(new Date());
	    return AppUtils.imagePath;
	  }

	public void handleAction(Context context, MotionEvent event, float width, float height)
	  {
	    // Scales touch coordinates to 0..1 and flips y so that 0 is the bottom edge: a touch at
	    // (540, 480) on a 1080 by 1920 view gives x 0.5 and y 0.75.
	    float x = event.getX() / width;
	    float y = 1.0F - event.getY() / height;

	    switch (event.getAction())
	    {
	    // Other actions are ignored.
	    case MotionEvent.ACTION_DOWN:
	      this.engine.getLib().handleActionDown(x, y);
	      handleActionDown();
	      break;
	    case MotionEvent.ACTION_UP:
	      this.engine.getLib().handleActionUp(x, y);
	      handleActionUp();
	      break;
	    // Move is forwarded to the native library only, with no subclass hook, and then falls
	    // through to the break.
	    case MotionEvent.ACTION_MOVE:
	      this.engine.getLib().handleActionMove(x, y);
	    default:
	      break;	    }
	    return;
	  }
	
	public void handleActionDown() {
	}

	public void handleActionUp() {
	}
	
	/**
	 * Runs after each drawn frame and handles one-shot flags, each cleared before it acts so it
	 * fires once. Flavor 10 starts the full-moon sequence, flavor 12 animates the messenger
	 * layout, and isLoadingFace starts the exit-edit-mode chain.
	 */
	public void handlePostRenderingActions() {
		switch (FlavorResolver.getFlavorId()) {
			case 10:
				if (this.shouldStartFullmoon) {
					this.shouldStartFullmoon = false;
					
					try {
						 // The toast goes through a worker thread that posts to handler, while the
						 // native transformation starts right away on this thread.
						 new Thread(new PostTapToastTask(this)).start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					this.engine.getLib().startWolfifyFullMoon();
				}
				break;
			case 12:
				if (this.shouldAnimateMessengerButton) {
					this.shouldAnimateMessengerButton = false;
					handler.post(new AnimateMessengerLayoutTask(this));
				}
				break;
		}
		
		// SetLoadingFaceTask sets isLoadingFace about 100 ms after hideProgressBar;
		// ExitEditModeTask then hides the progress on the handler thread.
		if (this.isLoadingFace) {
			this.isLoadingFace = false;
			try {
				new Thread(new PostExitEditModeTask(this)).start();
			} catch (Exception localException) {
			}
		}
	}

	public void handleRevealActions() {
		if (this.shouldDoAction) {
			this.shouldDoAction = false;
			
			switch (FlavorResolver.getFlavorId()) {
			case 10:
				// In flavor 10 the native library runs action 34 now and, through
				// DelayedActionTask and ApplyActionTask, action 20 about four seconds later on the
				// handler thread. Other flavors only clear the flag.
				this.engine.getLib().makeAction(34);
				try {
					new Thread(new DelayedActionTask(this)).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public boolean hasTakenSnapshot() {
		return this.mHasTakenSnapshot;
	}
	
	public void hideProgressBar() {
		// Hides nothing itself: it only leads to isLoadingFace being set, and the next render then
		// posts ExitEditModeTask, which hides the progress.
		new Thread(new ScheduleLoadingFaceTask(this)).start();
	}
	
	
	/**
	 * Setup for the rebuild path: resets the native library for this viewport and loads the modify
	 * data, then re-applies the current effect. Re-applying also rewrites the effect file and
	 * clears the snapshot flags.
	 */
	public void initRenderer(int width, int height) {
		GL2JNILib renderer = this.engine.getLib();
		this.screenWidth = width;
		this.screenHeight = height;
		renderer.setViewport(width, height);
		renderer.initJNI();	
		renderer.loadmodify(engine.getModifyPath(), 0);
	    renderer.setDeviceParam(0);
		renderer.initACP();
		renderer.setCurrFace(1);
	    renderer.initAnimate(1);
	    this.setEffect(this.effect);
	    switch (FlavorResolver.getFlavorId()) {
	    case 10:
	    	// In flavor 10, effect must be non-null here, because its mode for the current isMale
	    	// is passed to the native library.
	    	renderer.setWolfMode(this.effect.getEffectMode(this.isMale));
	    }
	}
	
	public void initializeCreate(Bitmap bm) {
		GL2JNILib renderer = this.engine.getLib();
		renderer.initJNI();
		renderer.setDeviceParam(0);
		renderer.initACP();
		renderer.setCurrFace(1);
	}

	public boolean isMale() {
		return isMale;
	}
	
	/**
	 * The control view must exist here.
	 */
	public void prepareEditMode() {
		((NewPhotoActivity) this.mContext).findViewById(R.id.edit_control_view).setVisibility(View.VISIBLE);
		this.engine.getLib().enterToEditMode();
	}

	public void prepareToGoBackToScrollView() {
	}
	
	/**
	 * The file's isMale flag is the one saveEffect writes.
	 */
	public void readEffectFile() {
		// Loads from imageDirPath/effect, the same path saveEffect writes, and replaces both the
		// effect and isMale.
		EffectFile file = EffectFile.load(this.imageDirPath + "/effect");
		this.effect = file.effect;
		this.isMale = file.isMale;
	}
	
	public void render(Context context, GL10 gl, int width, int height) {
		if(!isTakingSnapshot){
			handleRevealActions();
			// Reload branch, reached after setLoaded: the face is read from files already in
			// imageDirPath.
			if (!isSetUp) {
				isSetUp = true;
				shouldResetEvent = false;
				setUpRenderer(width, height);
			} else if (shouldResetEvent) {
				shouldResetEvent = false;
				isSetUp = true;
				initRenderer(width, height);
				// bitmap and face must be set before this frame, because writeFiles reads the
				// bitmap's pixels and the face points to build the face.
				writeFiles(this.bitmap, this.face);
				shouldDoAction = true;
			}

			// A failed draw is logged, and the frame still goes on to the snapshot and
			// post-rendering steps.
			try {
				engine.getLib().faceDraw(width, height);
			} catch (Exception e) {
				Log.e("jdoe", "aaaa   " + e.getMessage());
			}

			if (isSetUp) {
				// Snapshot requests are served here, after faceDraw, so the capture reads the
				// frame just drawn. The dialog shown by takeSnapshot is dismissed once the file is
				// written.
				if (mTakeSnapshot) {
					exportSnapshot(gl, width, height);
					mTakeSnapshot = false;
					mHasTakenSnapshot = true;
					dismissProgressDialog();
				}
				if (mSaveImageToGallery) {
					mSaveImageToGallery = false;
					// The gallery save runs here for the same reason. ImageSavedToastTask, posted
					// to handler, then shows the toast and dismisses the saving dialog.
					saveImageToGallery(gl, width, height);
					handler.post(new ImageSavedToastTask(this));
				}

			}

			handlePostRenderingActions();
		}
	}
	
	public void resetSnapshot() {
		this.mInitSnapshot = true;
		this.mTakeSnapshot = false;
		this.mHasTakenSnapshot = false;
	}
	
	/**
	 * Keeps the effect in memory and writes it, with the current isMale, to imageDirPath/effect,
	 * where readEffectFile finds it.
	 */
	public void saveEffect(Effect effect) {
		this.effect = effect;
		EffectFile file = new EffectFile(effect, this.isMale);
		file.save(this.imageDirPath + "/effect");
	}
	
	public void saveFeaturePoints() {
		this.engine.getLib().saveFeaturePoints(this.imageDirPath + "/FaceCoordinates.txt");
	}
	
	public void saveImageToGallery() {
		showProgressDialog("Saving image...");
		// Only raises a flag: the capture and the MediaStore insert happen on the next render,
		// after that frame is drawn.
		mSaveImageToGallery = true;
	}
	
	public void saveImageToGallery(GL10 gl, int width, int height) {
		Bitmap bitmap = ScreenCapture.captureBitmap(0, 0, width, height, gl);
		// The image is inserted under the getJPGName title with an empty description.
		MediaStore.Images.Media.insertImage(ApptlyApplication.getAppContext()
				.getContentResolver(), bitmap, getJPGName(), "");
	}

	public void setEffect(Effect effect) {
		saveEffect(effect);
		mInitSnapshot = true;
		mTakeSnapshot = false;
		mHasTakenSnapshot = false;
	}

	/**
	 * Marks the face as already written to imageDirPath. Clearing isSetUp and shouldResetEvent
	 * makes the next render load it from there with setUpRenderer, not rebuild it from the bitmap.
	 */
	public void setLoaded() {
		doFilesExist = true;
		isSetUp = false;
		mInitSnapshot = false;
		mTakeSnapshot = false;
		mHasTakenSnapshot = true;
		shouldResetEvent = false;
	}
	
	/**
	 * Setup for the reload path: the same native reset as initRenderer, after which faceInitialize
	 * reads the face from the files writeFiles stored in imageDirPath. Unlike initRenderer it does
	 * not call setEffect, so effect must already be set, for example by readEffectFile.
	 */
	public void setUpRenderer(int width, int height) {
		GL2JNILib renderer = engine.getLib();
		screenWidth = width;
		screenHeight = height;
		renderer.setViewport(width, height);
		renderer.initJNI();
		renderer.loadmodify(engine.getModifyPath(), 0);
		renderer.setDeviceParam(0);
		renderer.initACP();
		renderer.setCurrFace(1);
		renderer.initAnimate(1);

		int result = renderer.faceInitialize(
				engine.getModelPath(), 
				engine.getTexturePath(), 
				engine.getMaskPath(),
				engine.getShapePath(), 
				engine.getMeshPath(), 
				imageDirPath+ "/fatb.tga", 
				imageDirPath + "/fats.tga",
				imageDirPath + "/Ufat.tga", 
				imageDirPath + "/wig2.tga", 
				imageDirPath + "/face.tga",
				engine.getOverlayPath(), 
				imageDirPath + "/FaceCoordinates.txt");

		// A zero result is only logged, and rendering continues.
		if (result == 0)
			Log.e("BlazarModel", "Error in initializing existing face");
		
		switch(FlavorResolver.getFlavorId()) {
		case 10:
			renderer.setWolfMode(effect.getEffectMode(isMale));
			break;
		}
	}
	
	public void setupSlideView() {
	}
	
	public void showEffectDemo(Effect effect) {
	}
	
	public void showProgressBar() {
		new Thread(new PostShowProgressBarTask(this)).start();
	}
	
	public void showProgressDialog(String message) {
		new Thread(new PostProgressDialogTask(this, message)).start();
	}
	
	public void startFullMoon() {
		this.shouldStartFullmoon = true;
	}

	public void switchFragments() {
	}

	public void takeSnapshot() {
		showProgressDialog("Saving a snapshot...");
		// isTakingSnapshot is cleared again before returning, so render is not paused; the export
		// itself happens on the next rendered frame.
		isTakingSnapshot = true;
		this.mTakeSnapshot = true;
		isTakingSnapshot = false;
	}
	
	public void takeSnapshotForShare() {
		// Same request as takeSnapshot, but it shows no dialog of its own.
		isTakingSnapshot = true;
		this.mTakeSnapshot = true;
		isTakingSnapshot = false;
	}
	
	public void unlockEffect(Effect effect) {
		// Stores true under the effect's SKU as a preferences key. A failed or empty SKU is
		// logged, and the write still happens.
		String sku = "";

		try {
			sku = effect.getSKU();
		} catch (EffectException e) {
			e.printStackTrace();
		}
		if(sku.equals("")){
			Log.e("Model","sku is null!");
		}
		Context context = ApptlyApplication.getAppContext();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(sku, true);
		editor.commit();
	}
	
	public void updateEffectViews(int pos) {
	}
	
	public void updateEffectsHorizontalScrollView() {
	}
	
	/**
	 * Face creation for the rebuild path. Saves warp corners, derived from the face points and the
	 * bitmap height, to FaceCoordinates.txt. Then passes the bitmap's pixels, plus the same
	 * imageDirPath file paths that setUpRenderer later reads, to faceInitializeRaw.
	 */
	public void writeFiles(Bitmap bm, FacePoints face) {
		WarpPoints corners = WarpPoints.fromEffectCorners(face, bm
				.getHeight());
		corners.save(this.imageDirPath + "/FaceCoordinates.txt");
		
		// One int per pixel, with a row stride equal to the width: a 640 by 480 bitmap fills
		// 307200 entries.
		int[] pixels = new int[bm.getWidth() * bm.getHeight()];
		bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm
				.getHeight());
		
		GL2JNILib renderer = this.engine.getLib();
		int result = renderer.faceInitializeRaw(
				this.engine.getModelPath(), 
				this.engine.getTexturePath(),
				this.engine.getMaskPath(), 
				this.engine.getShapePath(), 
				this.engine.getMeshPath(),
				this.imageDirPath + "/fatb.tga", 
				this.imageDirPath + "/fats.tga",
				this.imageDirPath + "/Ufat.tga", 
				this.imageDirPath + "/wig2.tga", 
				this.imageDirPath + "/face.tga",
				this.engine.getOverlayPath(), 
				this.imageDirPath + "/FaceCoordinates.txt", 
				pixels,
				bm.getWidth(), 
				bm.getHeight());
		if (result == 0)
			Log.e("BlazarModel", "Error in Creating Face");

		renderer.makeFatReq();
	}
}
