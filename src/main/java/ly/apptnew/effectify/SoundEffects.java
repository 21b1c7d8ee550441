/*
 * Plays sound resources through a fixed table of 100 MediaPlayer slots picked by the caller's
 * index. Starting a sound on a slot first releases any player already there, and the slot is
 * cleared again when playback completes or setup fails. stopSound stops every live player but
 * leaves it in its slot.
 */
package ly.apptnew.effectify;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;

import java.io.IOException;

public class SoundEffects
{
	public static final int NUM_PLAYER = 100;
    /**
     * playSound's index must be 0 to 99, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    static MediaPlayer[] mediaPlayer = new MediaPlayer[NUM_PLAYER];

	public static void makeSound(final int mode)
	{
	}
	
	public static void playSound(final Context ctx, final int resId, final int index)
	{
		// The android.resource URI addresses the resource by package name and numeric id.
		final Uri resUri = Uri.parse("android.resource://com.ndroid.apps.photoeditor.facechanger/" + resId);
		if (mediaPlayer[index] != null)
		{
		    mediaPlayer[index].release();
		    mediaPlayer[index] = null;
		}
		mediaPlayer[index] = new MediaPlayer();
		try
		{
			mediaPlayer[index].setDataSource(ctx, resUri);
		    mediaPlayer[index].setAudioStreamType(AudioManager.STREAM_MUSIC);
		    // prepare blocks until the player is ready to start.
		    mediaPlayer[index].prepare();
		    mediaPlayer[index].start();
		    mediaPlayer[index].setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(final MediaPlayer mediaplayer) {
					mediaPlayer[index].release();
					mediaPlayer[index] = null;
				}
		    });
		}
		catch (final IllegalArgumentException e)
		{
			e.printStackTrace();
			mediaPlayer[index].release();
			mediaPlayer[index] = null;
		}
		catch (final SecurityException e)
		{
			e.printStackTrace();
			mediaPlayer[index].release();
			mediaPlayer[index] = null;
		}
		catch (final IllegalStateException e)
		{
			e.printStackTrace();
			mediaPlayer[index].release();
			mediaPlayer[index] = null;
		}
		catch (final IOException e)
		{
			e.printStackTrace();
			mediaPlayer[index].release();
			mediaPlayer[index] = null;
		}
	}
	
	public static void stopSound()
	{
        // Stopped players are not released; each stays until the next playSound on its slot frees
        // it.
        for (int i=0; i < NUM_PLAYER; i++)
        {
        	if (mediaPlayer[i] != null)
        		mediaPlayer[i].stop();
        }
 	}
}
