package ly.apptnew.newphoto;

import b.b.a.a.c.g;

/**
 * Every callback is empty, so registering this adds no behaviour.
 */
class CameraCallbackAdapter extends g {
	final CameraFragment owner;

	CameraCallbackAdapter(CameraFragment cameraFragment) {
		this.owner = cameraFragment;
	}

	@Override
	public void b(boolean paramBoolean) {
	}

	@Override
	public void a(boolean paramBoolean) {
	}

	@Override
	public void a(String paramPath) {
	}

	@Override
	public void a(long paramLong, String paramString) {
	}
}
