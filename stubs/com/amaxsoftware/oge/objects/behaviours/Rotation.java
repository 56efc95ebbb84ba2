package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.objects.SceneObject;

/** Stand-in for the engine's rotation: adds its turn, in degrees, to its object each frame. */
public class Rotation {
	private float[] rotation = new float[3];

	public void setRotation(float[] rotation) {
		this.rotation = rotation;
	}

	public void update(SceneObject object) {
		for (int i = 0; i < 3; i++) {
			object.getRotation()[i] += rotation[i];
		}
	}
}
