/*
 * Once the media scanner has indexed a file, sends its content URI as an image share intent to the
 * one app named by packageName. If that app cannot be started, startActivity throws and the
 * failure is only logged; no chooser is offered instead.
 */
package ly.apptnew.gallery;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener
{
     ShareActivity activity; String packageName; Context context;
    ShareScanListener(ShareActivity activity, String packageName, Context context)
    {
        this.activity = activity;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        try
        {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", uri);
            context.startActivity(intent);
            return;
        }
        catch(Exception exception)
        {
            Log.e("zevo", "share error");
        }
    }
}
