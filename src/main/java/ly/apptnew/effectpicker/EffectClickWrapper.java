/*
 * Routes clicks from an inner child view to the wrapped listener, passing the EffectView itself
 * rather than the child that was actually tapped.
 */
package ly.apptnew.effectpicker;

import android.view.View;

class EffectClickWrapper implements View.OnClickListener {
	
	final View.OnClickListener listener;
	final EffectView effectView;

	EffectClickWrapper(EffectView view, View.OnClickListener clickListener) {
		this.effectView = view;
		this.listener = clickListener;
	}

	@Override
	public void onClick(View view) {
		this.listener.onClick(this.effectView);
	}
}
