/*
 * Routes a tap on the on-screen back control to the activity's onBackPressed, so it behaves like
 * the system back key.
 */
package ly.apptnew.newphoto;

import android.view.View;

class EditorBackClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    EditorBackClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getActivity().onBackPressed();
    }
}
