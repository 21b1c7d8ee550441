// Stand-in for the camera library's camera fragment: a camera is a device, so the preview is a plain grey view and a photo is a frame of it.
package b.b.a.a.b.d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import b.b.a.a.b_2;
import b.b.a.a.c.a_2;
import b.b.a.a.c.c_2;
import b.b.a.a.c.e;
import b.b.a.a.c.g;

public class j extends Fragment implements b_2 {
    private a_2 controls;
    private e state;
    private g recordText;
    private boolean front, video, recording;
    private int flash; // 0 auto, 1 on, 2 off

    public void a(e listener) {
        state = listener;
    }

    public void a(a_2 listener) {
        controls = listener;
    }

    public void a(g listener) {
        recordText = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preview is a blank dark grey view, where the library shows the live camera image.
        View preview = new View(getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = (requireArguments().getInt("actions") & 1) == 0;
    }

    /** The camera opens: the listeners are told what it can do and how it is set. */
    @Override
    public void onResume() {
        super.onResume();
        int actions = requireArguments().getInt("actions");
        controls.b();
        controls.a(true);
        controls.b(true);
        controls.c((actions & 3) == 3);
        state.d();
        showMode();
        showFlash();
        showCamera();
    }

    @Override
    public void a(c_2 resultListener, String directory, String name) {
        if (video) {
            // No video device: recording only changes the state shown.
            recording = !recording;
            if (recording) state.e(); else state.f();
            recordText.a(recording);
            recordText.b(recording);
            return;
        }
        controls.a();
        View preview = getView();
        // The photo is this view drawn into a bitmap, at least 1 by 1, rather than a frame from
        // the camera device as in the library.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        File file = new File(directory, name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException ex) {
            Log.e("camera", "Could not write " + file, ex);
            controls.b();
            return;
        }
        controls.b();
        state.k();
        resultListener.a(bytes, file.getPath());
    }

    @Override
    public void i() {
        video = !video;
        showMode();
    }

    /** The stand-in camera has one preview size, so there is nothing to set. */
    @Override
    public void j() {
    }

    @Override
    public void k() {
        flash = (flash + 1) % 3;
        showFlash();
    }

    @Override
    public void l() {
        front = !front;
        showCamera();
    }

    private void showMode() {
        if (video) state.h(); else state.b();
    }

    private void showFlash() {
        if (flash == 0) state.c(); else if (flash == 1) state.i(); else state.j();
    }

    private void showCamera() {
        if (front) state.g(); else state.a();
    }
}
