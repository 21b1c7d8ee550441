package ly.apptnew.newphoto;

import android.view.View;

/**
 * Hands the back button to the activity's own back handling.
 */
class BackClickListener2
    implements View.OnClickListener
{

    final EditorFragment fragment;

    BackClickListener2(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.getActivity().onBackPressed();
    }
}
