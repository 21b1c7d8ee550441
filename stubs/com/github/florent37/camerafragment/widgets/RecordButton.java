// Stand-in for the camera library's record button: a plain view that names what a press does.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RecordButton extends TextView {
    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setText("Photo");
    }

    public void b() {
        setText("Stop");
    }

    public void c() {
        setText("Record");
    }
}
