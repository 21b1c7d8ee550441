// Stand-in for the camera library's photo/video switch: a plain view that names the mode in use.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MediaActionSwitchView extends TextView {
    public MediaActionSwitchView(Context context) {
        super(context);
    }

    public MediaActionSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setText("Video");
    }

    public void b() {
        setText("Photo");
    }
}
