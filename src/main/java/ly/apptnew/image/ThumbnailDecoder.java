/*
 * Turns encoded image bytes into a 512 by 512 center-cropped thumbnail: readBounds reads only the
 * size, decodeSampled reuses those options to decode at reduced scale, and extractThumbnail crops
 * and recycles the intermediate bitmap. readStream gathers an InputStream into the byte array this
 * needs.
 */
package ly.apptnew.image;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailDecoder
{
	private static final String TAG = "a";
	
	private static Bitmap decodeSampled(final Options o, final int size, final byte[] data)
	{
		int inSampleSize = 1;
		// Only height is compared, so a wide, short image is decoded at full size.
		if (o.outHeight > size) {
			// integer division before rounding
			// With size 512, a height of 1300 gives 2, so 650 rows are decoded.
			inSampleSize = Math.round(o.outHeight/size);
		}
		o.inSampleSize = inSampleSize;
		// Must be reset because readBounds left it true, which decodes no pixels.
		o.inJustDecodeBounds = false;
		
		return BitmapFactory.decodeByteArray(data, 0, data.length, o);
	}

	public static Bitmap createThumbnail(final byte[] data)
	{
		final int size = 512;
		final Options o = readBounds(data);
		final Bitmap bitmap = decodeSampled(o, size, data);
		return ThumbnailUtils.extractThumbnail(bitmap, size, size, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}
	
	public static byte[] readStream(final InputStream in)
	{
		byte[] all = new byte[0];
	    DataInputStream dis = null;
	    try {
	        dis = new DataInputStream(in);
	        final byte[] buffer = new byte[1024];
	        int readBytes;
	        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        do {
	            if ((readBytes = dis.read(buffer)) == -1) break;
	            // Only readBytes bytes are copied, since a read may fill the buffer partly.
	            baos.write(buffer, 0, readBytes);
	        } while (true);
	        all = baos.toByteArray();
	    } catch (Exception exc) {
	        Log.e(TAG,exc.getMessage());
	        // Any failure yields null rather than a partial array; the finally block still closes
	        // the stream.
	        return null;
	    } finally {
	    	if (dis != null) {
	    		try {
	    			// Closing the DataInputStream also closes the caller's stream.
	    			dis.close();
	    		} catch (final IOException e) {
	    		}
	    	}
	    }
	    return all;
    }
	
	private static Options readBounds(final byte[] data)
	{
		final Options o = new Options();
	    o.inJustDecodeBounds = true;
	    // The same Options object serves the real decode, so RGB_565 applies there too.
	    o.inPreferredConfig = Config.RGB_565;
        BitmapFactory.decodeByteArray(data, 0, data.length, o);
        return o;
	}
}
