package com.amaxsoftware.lwpsengine;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Rotation;

/** Replacement of the framework's renderer: initializes the scene once, then updates, moves and draws it each frame. */
public abstract class WallpaperRenderer {
	private final Context context;
	private final OGEContext ogeContext;
	private boolean started;

	public WallpaperRenderer(Context context, OGEWallpaper lwp) {
		this.context = context;
		ogeContext = new OGEContext(context);
	}

	public Context getContext() {
		return context;
	}

	public OGEContext getOgeContext() {
		return ogeContext;
	}

	protected abstract void onStart();

	public abstract void initialize(OGEContext ogeContext);

	public abstract void update();

	public void drawFrame() {
		if (!started) {
			started = true;
			onStart();
			initialize(ogeContext);
			for (SceneObject object : ogeContext.getObjects().values()) {
				object.getDrawer().init(context, ogeContext, ogeContext.getParams());
			}
		}
		update();
		for (SceneObject object : ogeContext.getObjects().values()) {
			for (Rotation behaviour : object.getBehaviours()) {
				behaviour.update(object);
			}
			object.getDrawer().draw(object);
		}
	}
}
