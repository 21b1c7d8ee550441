/*
 * Sets up the app's image folders and moves image directories between a single working folder and
 * timestamped saves. init must run first: it fills filesDir and externalDir, which every path
 * getter builds on. It also extracts the bundled assets once per app version and creates the
 * images and workingImage folders. Saving copies workingImage into a new folder under images and
 * then empties workingImage.
 */
package ly.apptnew.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import ly.apptnew.ApptlyApplication;

/**
 * Manage files on the device.  Things like saving the image when it is done.
 */
public class ImageStorage {
	public static String filesDir;
	public static String externalDir;

	public static void init(Context ctx) {
		externalDir = FileUtils.getStorageRoot(ctx) + "/" + ctx.getPackageName();
		filesDir = ctx.getFilesDir().toString();
		String id;
		try {
			// The key combines package name and versionName, so each new version gets its own
			// setup flag and re-extracts the assets; if the package lookup fails the key is
			// "UPDATE".
			id = ctx.getPackageName() + ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			id = "UPDATE";
		}

		SharedPreferences prefs = 
			PreferenceManager.getDefaultSharedPreferences (ApptlyApplication.getAppContext());

		// False means this version has not been set up yet.
		boolean isSetUp = prefs.getBoolean(id, false);

		SharedPreferences.Editor editor = prefs.edit ();

		if (!isSetUp) {

			editor.putBoolean(id, true);
			FileUtils.deleteRecursive(new File(getFilesDir() + "/blazar"));
			Log.e(id, "deleted dirs");
		}

		AssetManager manager = ctx.getAssets();

		if (!isSetUp) {
			FileUtils.copyAssets(manager, "assets.zip", getFilesDir() + "/blazar");
			// The trailing slash is required because unzip concatenates it directly with entry
			// names.
			// The setup flag is committed only after a complete extraction, so a failed or cut-off
			// setup runs again at the next start.
			if (FileUtils.unzip(getFilesDir() + "/blazar/", "assets.zip"))
				editor.commit();
		}

		FileUtils.setReady(true);

		File imagesDir = new File(getImagesDir());

		if (!imagesDir.exists()) 
			imagesDir.mkdirs();		
		
		File workingDir = new File(getWorkingImageDir());

		if (!workingDir.exists()) 
			workingDir.mkdirs();
	}
	public static void exportWorkingImage (File dst) {
		File wf = new File(getWorkingImageDir());		
		Log.d("debug", "copying " + wf + " to " + dst);
		// dst is emptied and recreated first, so it ends up holding only the working image's
		// files.
		FileUtils.deleteRecursive(dst);
		dst.mkdirs();
		FileUtils.copyRecursive(wf, dst);
	}

	public static void importImage (String path) {
		
		File dst = new File(getWorkingImageDir());
		Log.d("debug", "copying " + path + " to " + dst);
		FileUtils.deleteRecursive(dst);
		dst.mkdirs();
		FileUtils.copyRecursive(new File(path), dst);
	}

	public static File[] listImageFiles() {
		try {
		File top = new File(getImagesDir());
		File [] f = top.listFiles();
		// File compares by path, so reverse order puts later timestamp-named folders first; if the
		// folder cannot be listed, the exception is swallowed and null is returned.
		Arrays.sort(f, Collections.reverseOrder());

		return f;
		} catch (Exception e) {}
		return null;
	}

	public static String getBlazarDir() {
		return getFilesDir() + "/blazar";
	}


	public static String saveWorkingCopy(File dst) {
		File src = new  File(ImageStorage.getWorkingImageDir());
		String name = dst.getPath();
		
		// The last two characters are the two-digit suffix from createNewImage, and they are
		// swapped for a fresh random one: a name ending "_07" may become "_42". The working
		// folder's files are copied to that new name, while dst itself is deleted.
		name = name.substring(0, name.length() - 2) + randomSuffix();
		FileUtils.deleteRecursive(dst);
		Log.d("debug", "copying " + src + " to " + dst);
		FileUtils.copyRecursive(src, new File(name));
		// Deleting and recreating leaves an empty workingImage folder behind.
		FileUtils.deleteRecursive(src);
		src.mkdirs();
		return name;
	}

	public static String getImagesDir() {
		return getBaseDir() + "/images";
	}

	public static String getWorkingImageDir() { 
		return getBaseDir() + "/workingImage"; 
	}

	public static String getFilesDir() { return filesDir; }

	public static String getBaseDir() { return externalDir; }

	public static String getBlazarPath() {
		return getFilesDir() + "/blazar";
	}

	public static String createNewImage () {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		String currentDateandTime = format.format(new Date());
		String subdir = currentDateandTime + "_" + randomSuffix();		
		File pth = new File(getImagesDir() + "/" + subdir);
		
		pth.mkdirs();		
		return saveWorkingCopy (pth);
	}

	private static String randomSuffix() {
		Random r = new Random();
		// Always two digits, zero-padded, from 00 to 99 (7 becomes "07"), which the two-character
		// trim in saveWorkingCopy depends on.
		return String.format ("%02d", r.nextInt(100));
	}
}
