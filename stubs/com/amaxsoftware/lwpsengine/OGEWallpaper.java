package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

/** Replacement of the framework's wallpaper service: its engine draws frames while visible. */
public abstract class OGEWallpaper extends WallpaperService {
	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper lwp);

	@Override
	public Engine onCreateEngine() {
		return new OGEEngine();
	}

	public class OGEEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;

		public WallpaperRenderer getRenderer() {
			return renderer;
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (visible) {
				if (renderer == null) {
					renderer = getNewRenderer(OGEWallpaper.this);
				}
				handler.post(this);
			}
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
		}

		@Override
		public void run() {
			renderer.drawFrame();
			handler.postDelayed(this, 40);
		}
	}
}
