// Stand-in for the camera library's settings button: a plain view.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CameraSettingsView extends TextView {
    public CameraSettingsView(Context context) {
        super(context);
    }

    public CameraSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
