package com.amaxsoftware.oge.resources;

import com.amaxsoftware.oge.resources.models.Model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the engine's resources: texture ids and models by name. */
public class Resources {
	private final Map<String, Integer> textures = new HashMap<>();
	private final Map<String, Model> models = new HashMap<>();

	public int getTexture(String name) {
		return textures.getOrDefault(name, 0);
	}

	public void putTexture(String name, int texture) {
		textures.put(name, texture);
	}

	public Model getModel(String name) {
		return models.get(name);
	}

	public void putModel(String name, Model model) {
		models.put(name, model);
	}
}
