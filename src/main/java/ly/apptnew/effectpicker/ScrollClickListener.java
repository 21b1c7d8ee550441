/*
 * Handles taps on effect cells. It asks the strip's EffectClickListener whether to select, and
 * selects and centers the cell when allowed or when no listener is set. It then records the effect
 * and view in AppUtils.
 */
package ly.apptnew.effectpicker;

import android.util.Log;
import android.view.View;

import ly.apptnew.newphoto.AppUtils;

class ScrollClickListener implements View.OnClickListener {
	final EffectsHorizontalScrollView scrollView;

	ScrollClickListener(EffectsHorizontalScrollView scroll) {
		this.scrollView = scroll;
	}

	@Override
	public void onClick(View view) {
		EffectView effectView = (EffectView) view;

		if (this.scrollView.effectClickListener != null) {
			if (this.scrollView.effectClickListener.onEffectClick(effectView.getEffect(), effectView))
			{this.scrollView.selectEffect(effectView.getEffect(), view);}
		} else {
			this.scrollView.selectEffect(effectView.getEffect(), view);
		}
		Log.e("kiro","effectvie = "+ effectView+"  View =="+view);
		// These are recorded even when the listener declined the selection.
		AppUtils.selectedResult = effectView.getEffect();
		AppUtils.selectedView = view;
	}
}
