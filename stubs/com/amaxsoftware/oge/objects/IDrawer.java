package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

/** Stand-in for the engine's drawer type. */
public interface IDrawer {
	void init(Context context, OGEContext scene, Parameters params);

	void draw(SceneObject sceneObject);
}
