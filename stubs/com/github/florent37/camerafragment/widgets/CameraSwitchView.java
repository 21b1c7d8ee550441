// Stand-in for the camera library's front/back camera switch: a plain view that names the camera in use.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CameraSwitchView extends TextView {
    public CameraSwitchView(Context context) {
        super(context);
    }

    public CameraSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setText("Front");
    }

    public void b() {
        setText("Back");
    }
}
