/*
 * Wallpaper renderer that builds the scene from XML assets once in initialize and, on each update,
 * applies the shared settings to that scene.
 */
package com.fentetra.galaxy3d;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.amaxsoftware.oge.objects.SceneObject;

public class Renderer extends WallpaperRenderer{
	public Renderer(Context context, OGEWallpaper lwp) {
		super(context, lwp);
	}

	@Override
	protected void onStart() {
	}

	@Override
	public void initialize(OGEContext ogeContext) {
		ConfigurationReader cr = new ConfigurationReader(ogeContext);
		cr.readContextConfigurationFromAssets("context.xml");
		cr.readResourcesConfigurationFromAssets("resources.xml");
		cr.readResourcesConfigurationFromAssets("planets/res.xml");
		cr.readSceneConfigurationFromAssets("scene.xml");
		cr.readResourcesSceneDir("asteroids");

		// Gives the moon a model made by dublicate from the planet's model, then sets that model's
		// colour and bump textures to the moon resources. Both objects must already be defined by
		// the scene configuration read above.
		SceneObject planet = ogeContext.getObjects().get("planet");
		SceneObject moon = ogeContext.getObjects().get("moon");
		moon.setModel(planet.getModel().dublicate());
		
		moon.getModel().setTexture(ogeContext.getResources().getTexture("moon"));
		moon.getModel().setBumpTexture(ogeContext.getResources().getTexture("moon.bump"));
	}

	@Override
	public void update() {
		API.getSettings(getContext()).apply(getOgeContext());
	}
}
