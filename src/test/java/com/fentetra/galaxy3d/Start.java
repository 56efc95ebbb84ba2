/*
 * Runs the app the way the tests do, but prints what it shows instead of asserting. It prints the
 * launcher's title and the activity it opens, then the settings texts and each scene object's
 * drawer, position, rotation and texture. It does this once with the stored values and again after
 * one change.
 */
package com.fentetra.galaxy3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Starts the app under Robolectric as Android would and prints what it shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// getShortClassName gives the class name relative to the package, with a leading dot.
		System.out.println("Launcher shows " + launcher.getTitle() + " and opens " + shadowOf(launcher).getNextStartedActivity().getComponent().getShortClassName());
		ViewGroup settings = JobsTest.openSettings();
		OGEContext scene = JobsTest.showWallpaper();
		print(settings, scene);
		System.out.println("Planet X to 9, galaxy rotation speed to 2, the second background:");
		// Changes Planet X, galaxy speed and background on the screen opened above; the wallpaper
		// reads the stored values on its next frames.
		JobsTest.change(settings, 9, 2, 1);
		print(settings, scene);
	}

	static void print(ViewGroup settings, OGEContext scene) {
		System.out.println("Settings show: " + JobsTest.texts(settings));
		// 200 ms lets about five 40 ms frames run before printing, so changes and rotation have
		// shown up in the scene.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		for (SceneObject object : scene.getObjects().values()) {
			System.out.println("  " + object.getName() + " drawn by " + object.getDrawer().getClass().getSimpleName() + " at " + Arrays.toString(object.getPosition())
					+ ", turned " + Arrays.toString(object.getRotation()) + ", texture " + object.getModel().getTexture());
		}
	}
}
