/*
 * Screen where the user places eye, ear and mouth markers on the chosen photo before editing.
 * onCreateView loads the photo from NewPhotoActivity into EyesAndMouthView, records whether a face
 * was detected, and wires four buttons that all end in goBack or proceed. onViewCreated then
 * applies per-flavor behaviour: flavors 0 and 2 recolour texts, while flavor 12 either proceeds
 * automatically when a face was found or asks the user through a non-cancelable dialog. proceed
 * stores the gender and FacePoints on NewPhotoActivity and swaps in an EditorFragment on the back
 * stack.
 */
package ly.apptnew.newphoto;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ndroid.apps.photoeditor.facechanger.R;

import ly.apptnew.EyesAndMouthView;
import ly.apptnew.FlavorResolver;
import ly.apptnew.effect.FacePoints;

public class EyesAndMouthFragment extends ResizableFragment {
    EyesAndMouthView eyesView;
    private View backButton;
    private View heWolfButton;
    private View nextButton;
    private View sheWolfButton;

    private int imageHeight;
    /**
     * Result of applyBitmap for the current view. proceed and onViewCreated read it to choose
     * detected landmarks or manual markers.
     */
    private boolean faceFound = false;

    /**
     * Builds the FacePoints for the edit session and replaces the content with a new
     * EditorFragment on the back stack. Only proceedAsHe passes isMale=true.
     */
    public void proceed(boolean isMale) {
        ((NewPhotoActivity) getActivity()).setMale(isMale);
        FacePoints result;

        // Flavor 12 with a detected face takes the landmarks as they are. Every other case builds
        // points from the five on-screen markers and scales them.
        switch (FlavorResolver.getFlavorId()) {
            case 12:
                if (faceFound) {
                    result = eyesView.landmarks;

                } else {
                    result = new FacePoints(
                            eyesView.getLeftEyePoint(),
                            eyesView.getLeftEarPoint(),
                            eyesView.getRightEyePoint(),
                            eyesView.getRightEarPoint(),
                            eyesView.getMouthPoint());
                    // Scaled using the view's height and the photo height saved in onCreateView.
                    // For example, an 800 px tall view over a 1600 px photo passes 800 and 1600.
                    result.scale(eyesView.getHeight(), imageHeight);
                }
                break;

            default:
                result = new FacePoints(
                        eyesView.getLeftEyePoint(),
                        eyesView.getLeftEarPoint(),
                        eyesView.getRightEyePoint(),
                        eyesView.getRightEarPoint(),
                        eyesView.getMouthPoint());
                result.scale(eyesView.getHeight(), imageHeight);
                break;
        }


        ((NewPhotoActivity) getActivity()).setFacePoints(result);
        EditorFragment fragment = new EditorFragment();
        ((NewPhotoActivity) getActivity()).setEditFragment(fragment);
        // addToBackStack(null) lets back return to this marker screen. commit() only queues the
        // replace, and refreshEffectsScrollView is called on the new instance straight after
        // queueing.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
        fragment.refreshEffectsScrollView();
    }

    public void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * This is the only caller that passes isMale=true.
     */
    public void proceedAsHe() {
        proceed(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with an exception if the host is not NewPhotoActivity; that exception is
        // logged instead of crashing creation.
        try {
            ((NewPhotoActivity) getActivity()).setTheme(R.style.AppTheme);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_eyes_and_mouth, container, false);
        eyesView = v.findViewById(R.id.eyes_and_mouth_touch_view);
        heWolfButton = v.findViewById(R.id.btn_he_wolf);
        heWolfButton.setOnClickListener(new HeWolfClickListener(this));
        sheWolfButton = v.findViewById(R.id.btn_she_wolf);
        sheWolfButton.setOnClickListener(new SheWolfClickListener(this));
        backButton = v.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));
        nextButton = v.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new NextClickListener(this));
        // Reset on every view creation so a recreated view does not reuse an earlier detection
        // result.
        faceFound = false;
        Bitmap bitmap = ((NewPhotoActivity) getActivity()).getPhoto();
        // A missing or recycled photo leaves nothing to mark. The fragment pops itself, and the
        // inflated view is still returned for this pass.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Saved for the scaling in proceed. It stays at its previous value when no usable
            // photo exists.
            imageHeight = bitmap.getHeight();
            eyesView.setEarsEnabled(true);
            faceFound = this.eyesView.applyBitmap(bitmap);

            switch (FlavorResolver.getFlavorId()) {
                case 12:
                    // INVISIBLE keeps the view's layout space, so resizeView below still applies
                    // and proceed can read its height.
                    eyesView.setVisibility(View.INVISIBLE);
                    break;

            }
            if (eyesView != null) {
                resizeView(this.eyesView);
            } else {
                Log.e("dev  :   ", " Eyesview null ");
            }

        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("dev", "EYEANDFRAGEMENT");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        switch (FlavorResolver.getFlavorId()) {
            // Flavors 0 and 2 only recolour texts looked up in the activity.
            case 0:
            case 2:
                ((TextView) getActivity().findViewById(R.id.next_button_text)).setTextColor(Color.rgb(0, 121, 223));
                ((TextView) getActivity().findViewById(R.id.place_features_text)).setTextColor(Color.BLACK);
                return;

            case 12:
                // One-shot flag: it is cleared before popping, so the next creation of this
                // fragment takes the normal path.
                if (FlavorResolver.enabled) {
                    FlavorResolver.enabled = false;
                    getFragmentManager().popBackStack();
                    return;

                } else if (faceFound) {
                    FlavorResolver.ready = false;
                    // Posted rather than called directly, so proceed runs after this callback
                    // returns, with the view already built.
                    eyesView.post(new FaceFoundProceedRunnable(this));
                    return;

                } else {
                    // Both branches show the same non-cancelable prompt and differ only in the
                    // listeners. The ready case uses TryAnywayListener and CancelDialogListener,
                    // which only pop. The other case uses TryAnywayFallbackListener and
                    // DismissDialogListener, which also presses back.
                    if (FlavorResolver.ready) {
                        FlavorResolver.ready = true;
                        new AlertDialog.Builder(getActivity())
                                .setTitle("No face found.")
                                .setMessage("Would you like to try anyway?")
                                .setPositiveButton("Try anyway", new TryAnywayListener(this))
                                .setNegativeButton("Cancel", new CancelDialogListener(this))
                                .setCancelable(false).create().show();
                        return;

                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("No face found.")
                                .setMessage("Would you like to try anyway?")
                                .setPositiveButton("Try anyway", new TryAnywayFallbackListener(this))
                                .setNegativeButton("Cancel", new DismissDialogListener(this))
                                .setCancelable(false).create().show();
                        return;
                    }
                }
        }
    }

    public void proceedNext() {
        proceed(false);
    }

    /**
     * The next and she-wolf buttons both proceed with isMale false.
     */
    public void proceedAsShe() {
        proceed(false);
    }
}
