/*
 * Copies a w by h rectangle of the current OpenGL framebuffer, starting at x,y, into an ARGB_8888
 * bitmap; it must run on a thread with a current GL context.
 */
package ly.apptnew.image;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ScreenCapture
{
	public static Bitmap captureBitmap(final int x, final int y, final int w, final int h, final GL10 gl)
	{
		final int[]   pixels  = new int[w * h];
        final int[]   flipped = new int[w * h];
        final IntBuffer ib = IntBuffer.wrap(pixels);
        ib.position(0);
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        // swap red and blue channels and flip vertically
        for (int row = 0; row < h; row++) {
        	for (int col = 0; col < w; col++) {
        		final int pix = pixels[row * w + col];
        		// Exchanging the low and third bytes swaps red and blue: 0xFF112233 gives pb 0x11
        		// and pr 0x00330000, so pix1 is 0xFF332211.
        		final int pb  = (pix >> 16) & 0xff;
        		final int pr  = (pix << 16) & 0x00ff0000;
        		final int pix1 = (pix & 0xff00ff00) | pr | pb;
        		// GL's row 0 is the bottom, so it lands in bitmap row h-1.
        		flipped[(h - row - 1) * w + col] = pix1;
        	}
        }

    	return Bitmap.createBitmap(flipped, w, h, Bitmap.Config.ARGB_8888);
	}
}
