package ly.apptnew.blazar;

import com.apptly.glJni.GL2JNILib;

/**
 * Names the renderer's data files, unpacked from assets.zip into the blazar folder, and holds the
 * native renderer that draws with them.
 */
public class RenderEngine {
	private final GL2JNILib lib = new GL2JNILib();
	private final String dir;
	private final String path;

	public RenderEngine(String dir, String path) {
		this.dir = dir;
		this.path = path;
	}

	public GL2JNILib getLib() {
		return lib;
	}

	public String getModifyPath() {
		return dir + "/modify.dat";
	}

	public String getModelPath() {
		return path + "/model.dat";
	}

	public String getTexturePath() {
		return path + "/texture.tga";
	}

	public String getMaskPath() {
		return path + "/mask.tga";
	}

	public String getShapePath() {
		return path + "/shape.dat";
	}

	public String getMeshPath() {
		return path + "/mesh.dat";
	}

	public String getOverlayPath() {
		return path + "/overlay.tga";
	}
}
