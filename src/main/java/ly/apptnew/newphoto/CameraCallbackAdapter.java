/*
 * Gives the camera child fragment a listener of type g whose four overridden callbacks all have
 * empty bodies, so those events change nothing on screen.
 */
package ly.apptnew.newphoto;

import b.b.a.a.c.g;

class CameraCallbackAdapter extends g {
	final CameraFragment owner;

	CameraCallbackAdapter(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}

	@Override
	public void b(boolean visible) {
	}

	@Override
	public void a(boolean visible) {
	}

	@Override
	public void a(String duration) {
	}

	@Override
	public void a(long size, String text) {
	}
}
