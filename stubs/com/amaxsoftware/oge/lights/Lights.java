package com.amaxsoftware.oge.lights;

/** Stand-in for the engine's lights: ambient and one directional light. */
public class Lights {
	private float[] ambientColor;
	private DirectionalLight directionalLight;

	public float[] getAmbientColor() {
		return ambientColor;
	}

	public DirectionalLight getDirectionalLight() {
		return directionalLight;
	}

	public static class DirectionalLight {
		private float[] direction;
		private float[] color;

		public float[] getDirection() {
			return direction;
		}

		public float[] getColor() {
			return color;
		}
	}
}
