/*
 * Continues once the media scanner has finished with the saved image: the callback may arrive on
 * another thread, so it posts ShowAdRunnable to the activity's UI thread.
 */
package ly.apptnew.newphoto;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener
    implements MediaScannerConnection.OnScanCompletedListener
{

    final EditorFragment fragment;

    ScanCompletedListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        try
        {
            // If the fragment is detached, getActivity() returns null and the resulting exception
            // is logged instead of propagating.
            fragment.getActivity().runOnUiThread(new ShowAdRunnable(this));
            return;
        }
        catch(Exception exception)
        {
            Log.e("editorlog", "aaa " + exception.getMessage());
        }
    }
}
