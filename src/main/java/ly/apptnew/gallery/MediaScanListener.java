package ly.apptnew.gallery;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Once the media scanner has indexed the saved file, its content Uri is shared as an image through
 * the system chooser.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ShareActivity activity;
    final Context context;

    MediaScanListener(ShareActivity shareActivity, Context context) {
        this.activity = shareActivity;
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            context.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            Log.e("zevo", "share error");
        }
    }
}
