/*
 * Forwards camera state callbacks from the camera child to CameraFragment's widgets through the
 * owner's package-private fields, so onViewCreated must have bound them first. Most overrides call
 * one widget method; b and h form a pair, each touching the mode switch and the record button,
 * with b showing the flash switch and h removing it with GONE.
 */
package ly.apptnew.newphoto;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.io.File;

import b.b.a.a.c.e;

// Updates the camera control widgets when the camera state changes
class CameraUiListener extends e {
	final CameraFragment owner;

	CameraUiListener(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}

	@Override
	public void a() {
		owner.cameraSwitch.b();
	}

	@Override
	public void a(int orientation) {
		// The value is applied as degrees of view rotation, so the three switches turn with the
		// device while the layout stays put; the record button and settings view are not rotated.
		ViewCompat.setRotation(owner.cameraSwitch, orientation);
		ViewCompat.setRotation(owner.modeSwitch, orientation);
		ViewCompat.setRotation(owner.flashSwitch, orientation);
	}

	@Override
	public void a(File destination) {
	}

	@Override
	public void b() {
		owner.modeSwitch.b();
		owner.recordButton.a();
		owner.flashSwitch.setVisibility(View.VISIBLE);
	}

	@Override
	public void c() {
		owner.flashSwitch.c();
	}

	@Override
	public void d() {
		owner.settingsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void e() {
		owner.recordButton.b();
	}

	@Override
	public void f() {
		owner.recordButton.c();
	}

	@Override
	public void g() {
		owner.cameraSwitch.a();
	}

	@Override
	public void h() {
		owner.modeSwitch.a();
		owner.recordButton.c();
		owner.flashSwitch.setVisibility(View.GONE);
	}

	@Override
	public void i() {
		owner.flashSwitch.a();
	}

	@Override
	public void j() {
		owner.flashSwitch.b();
	}

	@Override
	public void k() {
		owner.recordButton.a();
	}
}
