/*
 * Wallpaper service whose renderer is a Renderer, given the wallpaper as both context and owner.
 */
package com.fentetra.galaxy3d;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper{
	@Override
	public WallpaperRenderer getNewRenderer(OGEWallpaper lwp) {
		return new Renderer(lwp, lwp);
	}
}
