// Stand-in for the camera library's flash switch: a plain view that names the flash mode.
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlashSwitchView extends TextView {
    public FlashSwitchView(Context context) {
        super(context);
    }

    public FlashSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setText("Flash on");
    }

    public void b() {
        setText("Flash off");
    }

    public void c() {
        setText("Flash auto");
    }
}
