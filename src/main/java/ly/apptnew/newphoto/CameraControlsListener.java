/*
 * Lets the camera child fragment switch CameraFragment's control widgets on and off by writing
 * straight into the owner's package-private view fields. Two overrides enable or disable the four
 * main controls together, and the others show or hide one switch or set the record button alone.
 * The fields must already be bound by onViewCreated when any callback arrives.
 */
package ly.apptnew.newphoto;

import android.view.View;

import b.b.a.a.c.a_2;

class CameraControlsListener extends a_2 {
	final CameraFragment owner;

	CameraControlsListener(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}

	// Disables all camera controls
	@Override
	public void a() {
		owner.cameraSwitch.setEnabled(false);
		owner.recordButton.setEnabled(false);
		owner.settingsView.setEnabled(false);
		owner.flashSwitch.setEnabled(false);
	}

	/**
	 * GONE removes the camera switch from layout, so neighbouring views may move into its space.
	 */
	@Override
	public void a(boolean isVisible) {
		owner.cameraSwitch
				.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	// Enables all camera controls
	@Override
	public void b() {
		owner.cameraSwitch.setEnabled(true);
		owner.recordButton.setEnabled(true);
		owner.settingsView.setEnabled(true);
		owner.flashSwitch.setEnabled(true);
	}

	@Override
	public void b(boolean isEnabled) {
		owner.recordButton.setEnabled(isEnabled);
	}

	@Override
	public void c(boolean isVisible) {
		// INVISIBLE, unlike the GONE above, keeps the mode switch's space, so the layout does not
		// shift.
		owner.modeSwitch
				.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
	}
}
