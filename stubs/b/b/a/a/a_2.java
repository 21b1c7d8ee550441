// Stand-in for the camera library's camera fragment factory.
package b.b.a.a;

import android.os.Bundle;

import b.b.a.a.b.d.j;

public class a_2 {
    public static j a(b.b.a.a.a.a_2 configuration) {
        Bundle args = new Bundle();
        args.putInt("actions", configuration.actions);
        j fragment = new j();
        fragment.setArguments(args);
        return fragment;
    }
}
