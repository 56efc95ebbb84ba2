package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.resources.models.Model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's scene object: a placed, turned model, its behaviours and drawer. */
public class SceneObject {
	private String name;
	private String modelName;
	private String drawerClass;
	private float[] position = new float[3];
	private float[] rotation = new float[3];
	private List<Rotation> behaviours = new ArrayList<>();
	private Model model;
	private IDrawer drawer;
	private OGEContext scene;

	/** Takes the named model from the scene's resources and creates the named drawer. */
	public void setup(OGEContext scene) throws ReflectiveOperationException {
		this.scene = scene;
		model = scene.getResources().getModel(modelName);
		drawer = (IDrawer) Class.forName(drawerClass).getConstructor().newInstance();
	}

	public String getName() {
		return name;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public float[] getPosition() {
		return position;
	}

	public float[] getRotation() {
		return rotation;
	}

	public List<Rotation> getBehaviours() {
		return behaviours;
	}

	public IDrawer getDrawer() {
		return drawer;
	}

	public OGEContext getScene() {
		return scene;
	}

	public float[] getModelMatrix() {
		float[] matrix = new float[16];
		Matrix.setIdentityM(matrix, 0);
		Matrix.translateM(matrix, 0, position[0], position[1], position[2]);
		Matrix.rotateM(matrix, 0, rotation[0], 1f, 0f, 0f);
		Matrix.rotateM(matrix, 0, rotation[1], 0f, 1f, 0f);
		Matrix.rotateM(matrix, 0, rotation[2], 0f, 0f, 1f);
		return matrix;
	}
}
