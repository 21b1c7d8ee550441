/*
 * Forwards a tap on the edit-apply button to EditorFragment.saveEditedImage, which commits the
 * edit through the renderer.
 */
package ly.apptnew.newphoto;

import android.view.View;

class ApplyClickListener
    implements View.OnClickListener
{

    final EditorFragment fragment;

    ApplyClickListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.saveEditedImage();
    }
}
