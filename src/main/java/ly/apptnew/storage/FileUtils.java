/*
 * Helpers for copying, extracting and deleting files under app storage, plus static state shared
 * across calls. getStorageRoot refreshes the external storage flags before choosing a root.
 * copyAssetFile and unzip both advance copiedCount; unzip also resets it and records the archive's
 * entry count in totalEntries. copyAssetFile and copyFile log failures rather than throw, and
 * unzip reports them by returning false.
 */
package ly.apptnew.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils {
    private static final String logTag = "b";

    public static File getStorageRoot(Context ctx) {
        updateStorageState();
        File dir;
        // External storage is used only when the state is MEDIA_MOUNTED, the one state that sets
        // both flags; read-only or unmounted media fall back to the app's internal files
        // directory.
        if ((externalWritable) && (externalReadable)) {
            dir = new File(Environment.getExternalStorageDirectory(),
                           "/Android/data");
        } else {
            dir = ctx.getFilesDir();
        }
        return dir;
    }

    /**
     * Written only by updateStorageState, so they hold the state seen by the latest getStorageRoot
     * call.
     */
    private static boolean externalWritable;
    private static boolean externalReadable;

    private static void updateStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            externalWritable = true;
            externalReadable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            externalWritable = false;
            externalReadable = true;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            externalWritable = false;
            externalReadable = false;
        }
    }

    public static void copyAssets(AssetManager manager, String filename,
                                  String dirName) {

        // Passes false for skipExistsFile, so an existing copy is always replaced.
        FileUtils.copyAssetFile(manager, filename, dirName, false);
    }

    private static void copyAssetFile(AssetManager manager, String filename,
                                      String destination, boolean skipExistsFile) {

        // Create directories, if they are not exists

        File destinationFolder = new File(destination);
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs();
        }

        // Only the last path segment of the asset name is kept, so "a/b.zip" is written as
        // destination/b.zip.
        File destinationFile = new File(destination + "/" +
                                        new File(filename).getName());

        try {

            // A skipped file still counts in copiedCount, just like a finished copy.
            if (skipExistsFile && destinationFile.exists()) {
                ++copiedCount;
                return;
            }
            
            if (destinationFile.exists()) {
                destinationFile.delete();
            }

            InputStream is = manager.open(filename);
            FileOutputStream os = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[16384];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }

            is.close();
            os.flush();
            os.close();

            ++copiedCount;
        }
        catch (Exception e) {
            Log.e(logTag, "Exception in copyFileFromAssets() of " +
                  destinationFile.toString(), e);
        }
    }


    /*
     * Delete a file, or a directory together with all its contents.
     */
    public static void deleteRecursive(File node)
    {
        // Children are removed first because a directory must be empty before delete succeeds.
        if (node.isDirectory()) {
            for (File child : node.listFiles()) {
                deleteRecursive(child);
            }
        }

        node.delete(); 
    }

    public static void copyRecursive(File src, File dst) {
        if ((src == null) || (dst == null))
            return;

        // A single file is copied into dst under its own name, so dst is treated as a directory.
        if (src.isFile()) {
            copyFile(src, new File(dst.getAbsolutePath() + "/" + src.getName()));
            return;
        }


        if (!dst.exists()) 
            dst.mkdirs();

        if (src == null)
            return;
        // Subdirectories recurse with the same dst, so every file lands directly in dst and the
        // source hierarchy is flattened; a later file with the same name overwrites an earlier
        // one.
        for (File child : src.listFiles()) {
            copyRecursive(child, dst);
        }
    }

    private static boolean ready;

    public static void setReady(boolean ready) {
        FileUtils.ready = ready;
    }

    private static int copiedCount;
    /**
     * Replaced with the archive's real entry count at the start of each unzip.
     */
    private static int totalEntries = (23+100);

    public static boolean unzip(String relPath, String zipFilename) {

        try {
            // relPath is joined to the zip name and to entry names by plain concatenation, so it
            // must end with a separator.
            ZipInputStream s = new ZipInputStream(new BufferedInputStream(new FileInputStream(relPath + zipFilename)));
            ZipEntry ze;
            byte data[] = new byte[1024];
            ZipFile z = new ZipFile(relPath + zipFilename);

            totalEntries = z.size();
            z.close();
            String folder = new File(relPath).getCanonicalPath() + File.separator;
            copiedCount = 0;
            while ((ze = s.getNextEntry()) != null) {
                String filename = ze.getName();
                // An entry name may not lead out of relPath, e.g. through "../" segments.
                if (!new File(relPath + filename).getCanonicalPath().startsWith(folder))
                    throw new IOException("Zip entry outside " + relPath + ": " + filename);

                // Counted before the type check, so directory entries count too.
                ++copiedCount;
                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (ze.isDirectory()) {
                    File fmd = new File(relPath + filename);
                    fmd.mkdirs();
                    continue;
                }

                // Parent folders are not created here, so a file entry needs its directory to
                // exist already, from an earlier directory entry or from disk; otherwise this
                // throws and unzip returns false.
                FileOutputStream fout = new FileOutputStream(relPath + filename);

                int count;

                while ((count = s.read(data)) != -1) {
                    fout.write(data, 0, count);
                }

                fout.close();
                s.closeEntry();
            }

            s.close();


            return true;

        } catch(IOException e) {
            e.printStackTrace();
            return false;
        }


    }

    public static void copyFile(File src, File dst) {
        try {
            FileInputStream is = new FileInputStream(src);
            FileOutputStream os = new FileOutputStream(dst);
            byte[] buffer = new byte[16384];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }

            is.close();
            os.close();

        }
        catch (Exception e) {
            Log.e(logTag, "Exception in copyFile()", e);
        }
    }


    public FileUtils() {
    }

}
