package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.Matrix;

import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the OpenGL engine (not rebuilt): the scene's objects, resources, eye, lights and projection. */
public class OGEContext {
	private final Context context;
	private final Map<String, SceneObject> objects = new LinkedHashMap<>();
	private final Resources resources = new Resources();
	private final Parameters params = new Parameters();
	/** As Matrix.perspectiveM takes it: field of view, aspect, near, far. */
	private float[] projection;
	private SceneObject eye;
	private Lights lights;

	public OGEContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Map<String, SceneObject> getObjects() {
		return objects;
	}

	public Resources getResources() {
		return resources;
	}

	public Parameters getParams() {
		return params;
	}

	public SceneObject getEye() {
		return eye;
	}

	public Lights getLights() {
		return lights;
	}

	public float[] getProjectionMatrix() {
		float[] matrix = new float[16];
		Matrix.perspectiveM(matrix, 0, projection[0], projection[1], projection[2], projection[3]);
		return matrix;
	}

	public float[] getViewMatrix() {
		float[] matrix = new float[16];
		Matrix.setLookAtM(matrix, 0, eye.getPosition()[0], eye.getPosition()[1], eye.getPosition()[2], 0f, 0f, 0f, 0f, 1f, 0f);
		return matrix;
	}
}
