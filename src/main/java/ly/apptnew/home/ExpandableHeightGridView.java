/*
 * A GridView that, once set expanded, measures itself at the full height of all its rows instead
 * of scrolling inside itself, so every row can show within a scrolling parent.
 */
package ly.apptnew.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
    /**
     * Defaults to false, so the view measures like a plain GridView until setExpanded(true) is
     * called.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context)
    {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if(isExpanded())
        {
            // An AT_MOST spec with a very large size lets the grid report the height of all its
            // rows. That height is then written into the layout params so the parent keeps it.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0xffffff, View.MeasureSpec.AT_MOST));
            getLayoutParams().height = getMeasuredHeight();
        } else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }
}
