// Stand-in for the native GL2JNILib face renderer: draws nothing, keeps what the app sets and reads back.
package com.apptly.glJni;

import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class GL2JNILib {
    private final Map<Integer, Integer> details = new HashMap<>();
    private final Map<Integer, Integer> hairColors = new HashMap<>();
    private boolean editMode;
    private volatile boolean fullMoon;
    private float[] points;

    /**
     * These bodies are empty, so unlike the native renderer nothing here sets up, draws or reacts
     * to touch.
     */
    public void setViewport(int width, int height) {}
    public void initJNI() {}
    public void loadmodify(String path, int flag) {}
    public void setDeviceParam(int param) {}
    public void initACP() {}
    public void setCurrFace(int face) {}
    public void initAnimate(int animate) {}
    public void setWolfMode(int mode) {}
    public void makeAction(int action) {}
    public void makeFatReq() {}
    public void faceDraw(int width, int height) {}
    public void handleActionDown(float x, float y) {}
    public void handleActionMove(float x, float y) {}
    public void handleActionUp(float x, float y) {}
    public void didEditEnough() {}

    public void enterToEditMode() { editMode = true; }
    public void applyEditResult() { editMode = false; }

    public void startWolfifyFullMoon() { fullMoon = true; }
    public void stopWolfifyFullMoon() { fullMoon = false; }
    public boolean checkWolfifyFullMoonFinished() { return !fullMoon; }

    public void resetEffects() {
        details.clear();
        hairColors.clear();
    }

    public void setEffectifyMode(int mode, int detail, boolean on) {
        details.put(mode, detail);
    }

    public void setEffectifyHairMode(int mode, int detail, int color, boolean on) {
        details.put(mode, detail);
        hairColors.put(mode, color);
    }

    public int getDetailMode(int mode) {
        Integer detail = details.get(mode);
        return detail == null ? 0 : detail;
    }

    /** The .tga files in the image folder are what a real renderer draws; only the files read must exist. */
    public int faceInitialize(String model, String texture, String mask, String shape, String mesh, String fatb, String fats,
                              String ufat, String wig, String face, String overlay, String coordinates) {
        for (String path : new String[]{model, texture, mask, shape, mesh, overlay}) {
            if (!new File(path).isFile()) return 0;
        }
        try (Scanner in = new Scanner(new File(coordinates))) {
            float[] read = new float[Integer.parseInt(in.next()) * 2];
            for (int i = 0; i < read.length; i++) read[i] = Float.parseFloat(in.next());
            points = read;
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public int faceInitializeRaw(String model, String texture, String mask, String shape, String mesh, String fatb, String fats,
                                 String ufat, String wig, String face, String overlay, String coordinates,
                                 int[] pixels, int width, int height) {
        return faceInitialize(model, texture, mask, shape, mesh, fatb, fats, ufat, wig, face, overlay, coordinates);
    }

    /** Writes the held points in the coordinates file's layout: a count line, then one "x y" line each. */
    public void saveFeaturePoints(String path) {
        if (points == null) return;
        try (PrintStream out = new PrintStream(path)) {
            out.println(points.length / 2);
            for (int i = 0; i < points.length; i += 2) out.println(points[i] + " " + points[i + 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
