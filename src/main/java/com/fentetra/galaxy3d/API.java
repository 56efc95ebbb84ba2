/*
 * Lazily builds one shared settings manager from the settings.xml asset and defines the custom
 * setting items it can hold. getSettings registers the four item classes with the reader before
 * parsing, then sets the PRO work type and initializes the manager. Each item's apply writes its
 * current value into the scene held by an OGEContext, finding the target object by id.
 */
package com.fentetra.galaxy3d;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {
	/**
	 * Created on the first getSettings call and then reused by every caller in the process.
	 */
	private static SettingsManager settings;
	
	public static SettingsManager getSettings(Context context){
		if(settings == null){
			try {
				SettingsReader reader = new SettingsReader();
				reader.setAdditionalClassesWithAnnonations(new Class[]{GalaxyRotationSpeed.class, PlanetX.class, PlanetY.class, Bg.class});
				settings = reader.getConfiguredSM(context, "settings.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			settings.setWorkType(EWorkType.PRO);
			settings.init();
		}
		return settings;
	}
	
	
  
	@XStreamAlias("PlanetY")
	public static class PlanetY extends SeekbarItem{
		@Override
		public void updateSeekbarDescription(int value) {
			setSeekBarDescription(value + "%");
		}
		
		@Override
		public void apply(OGEContext ogeContext) {
			SceneObject planet = ogeContext.getObjects().get("planet");
			// Maps the seekbar value onto the planet's y coordinate: a value of 5 gives 5 / 10 *
			// 200 = 100.
			planet.getPosition()[1] = getValue()/10f*200f;
		}
	}
	
	@XStreamAlias("PlanetX")
	public static class PlanetX extends SeekbarItem{
		@Override
		public void updateSeekbarDescription(int value) {
			setSeekBarDescription(value + "%");
		}
		
		@Override
		public void apply(OGEContext ogeContext) {
			SceneObject planet = ogeContext.getObjects().get("planet");
			// Same scaling as PlanetY but with 150 per ten steps, on x: a value of 5 gives 75.
			planet.getPosition()[0] = getValue()/10f*150f;
		}
	}
	
	@XStreamAlias("GalaxyRotationSpeed")
	public static class GalaxyRotationSpeed extends SeekbarItem{
	
		@Override
		public void updateSeekbarDescription(int value){
			// Shows ten times the value as a float, so a value of 3 reads as 30.0%.
			setSeekBarDescription(value*10f + "%");		
		}
		
		@Override
		public void apply(OGEContext ogeContext) {
			SceneObject plane = ogeContext.getObjects().get(getId());
			// Expects the object whose id equals this item's id to have a Rotation as its first
			// behaviour.
			Rotation rotation = (Rotation)plane.getBehaviours().get(0);
			// Spins about z only: a value of 3 gives -2 * 3 / 10 = -0.6.
			rotation.setRotation(new float[]{0f,0f,-2f*getValue()/10f});
		}
	}
	
	@XStreamAlias("Bg")
	public static class Bg extends OptionsListItem{
		String lastUsedKey = "lastUsedBG";
		
		@Override
		public void apply(OGEContext ogeContext) {
			String key = getSelectedKeys().get(0);
			// Reloads only when the selected key differs from the one stored in the context
			// params, so repeated apply calls with the same choice do no texture work. The key is
			// stored before loading, so a failed load is not retried for that same key.
			if(!key.equals(ogeContext.getParams().get(lastUsedKey))){
				ogeContext.getParams().putString(lastUsedKey, key);
				
				SceneObject bg = ogeContext.getObjects().get("bg.sphere");
				
				// A texture name above zero is a live GL texture, which is deleted before the new
				// key's texture is loaded from assets.
				if(bg.getModel().getTexture() > 0){
					GLESUitls.deleteTexture(bg.getModel().getTexture());
				}
				
				try {
					bg.getModel().setTexture(GLESUitls.loadTextureFromAssets(ogeContext.getContext(), key));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
