/*
 * Robolectric tests check three things. The launcher opens the settings screen. Settings changes
 * show on screen, reach the shared settings object and survive a simulated restart. The wallpaper
 * builds its scene and follows setting changes on later frames. The static helpers open the
 * screen, change it and read its text, and Start uses them too. change must get a screen from
 * openSettings, since it picks views by position. The newProcess reset before each test stops one
 * test's settings object leaking into the next.
 */
package com.fentetra.galaxy3d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.fentetra.galaxy3d.incl.AsteroidDrawer;
import com.fentetra.galaxy3d.incl.PlanetDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/** API keeps one SettingsManager a process. */
	@Before
	public void newProcess() throws Exception {
		// Clearing the static field makes the next API.getSettings call build a new settings
		// object, as a fresh process would. Values already saved in shared preferences stay within
		// the test, so calling this mid-test checks that values come back from storage.
		Field settings = API.class.getDeclaredField("settings");
		settings.setAccessible(true);
		settings.set(null, null);
	}

	/** Each item's title, then its bar and description, or its options. */
	static ViewGroup openSettings() {
		ViewGroup content = Robolectric.buildActivity(Settings.class).setup().get().findViewById(android.R.id.content);
		// The content's first child is the scroll view set as content, and its only child is the
		// column holding every item's views.
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Child positions follow the column layout: Planet X title 0, bar 1, description 2; Planet Y 3
	 * to 5; galaxy speed title 6, bar 7, description 8; background title 9, radio group 10.
	 * background is a zero-based option index, and performClick checks that button, which saves
	 * its key.
	 */
	static void change(ViewGroup settings, int planetX, int galaxySpeed, int background) {
		((SeekBar) settings.getChildAt(1)).setProgress(planetX);
		((SeekBar) settings.getChildAt(7)).setProgress(galaxySpeed);
		((RadioGroup) settings.getChildAt(10)).getChildAt(background).performClick();
	}

	static String texts(ViewGroup views) {
		String texts = "";
		for (int i = 0; i < views.getChildCount(); i++) {
			// Only direct TextView children count. So titles and descriptions appear, while bars,
			// the radio group and its nested option buttons do not. Each text gets a leading
			// space, and trim drops the first one.
			texts += views.getChildAt(i) instanceof TextView ? " " + ((TextView) views.getChildAt(i)).getText() : "";
		}
		return texts.trim();
	}

	@Test
	public void launcherOpensSettings() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// The shadow records the intent the launcher started in onCreate instead of running it.
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsShowKeepAndShareTheItems() throws Exception {
		ViewGroup settings = openSettings();
		// Before any change: Planet X and Y at 5%, speed at 50.0%.
		assertEquals("Planet X 5% Planet Y 5% Galaxy rotation speed 50.0% Background", texts(settings));
		change(settings, 3, 7, 1);
		// Only the changed descriptions update: bar progress 3 shows "3%", and speed progress 7
		// shows "70.0%".
		assertEquals("Planet X 3% Planet Y 5% Galaxy rotation speed 70.0% Background", texts(settings));
		// Item 3 of the shared settings object is the background list, so the click on option 1
		// reached the same stored value it reads.
		assertEquals("textures/bg.dusk.png", ((OptionsListItem) API.getSettings(RuntimeEnvironment.getApplication()).getItems().get(3)).getSelectedKeys().get(0));
		newProcess();
		settings = openSettings();
		assertEquals("Planet X 3% Planet Y 5% Galaxy rotation speed 70.0% Background", texts(settings));
		// The rebuilt screen checks the option whose key matches the saved one.
		assertTrue(((RadioButton) ((RadioGroup) settings.getChildAt(10)).getChildAt(1)).isChecked());
	}

	/** The wallpaper's scene after its first frame. */
	static OGEContext showWallpaper() {
		// The cast works because onCreateEngine returns an OGEEngine.
		OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
		engine.onVisibilityChanged(true);
		// idle runs only what is due now, which is the first frame posted on becoming visible, not
		// the delayed next one.
		shadowOf(Looper.getMainLooper()).idle();
		return engine.getRenderer().getOgeContext();
	}

	@Test
	public void wallpaperDrawsTheSceneAsSet() {
		OGEContext scene = showWallpaper();
		Map<String, SceneObject> objects = scene.getObjects();
		// The name order is asserted, so the scene must keep objects in the order they were added.
		assertEquals("[bg.sphere, galaxy, planet, moon, asteroid]", objects.keySet().toString());
		for (SceneObject object : objects.values()) {
			assertEquals(object.getName().equals("asteroid") ? AsteroidDrawer.class : PlanetDrawer.class, object.getDrawer().getClass());
		}
		Model moon = objects.get("moon").getModel();
		// The moon must have its own model instance with its own textures, not share the planet's.
		assertNotEquals(objects.get("planet").getModel(), moon);
		assertEquals(scene.getResources().getTexture("moon"), moon.getTexture());
		assertEquals(scene.getResources().getTexture("moon.bump"), moon.getBumpTexture());
		// The live arrays and model are kept so later assertions see what later frames write into
		// them.
		float[] planet = objects.get("planet").getPosition();
		float[] galaxy = objects.get("galaxy").getRotation();
		Model background = objects.get("bg.sphere").getModel();
		int texture = background.getTexture();
		// Planet X at 5% gives x 75, and at 10% it gives 150 below, which fits 15 units per
		// percent.
		assertArrayEquals(new float[]{75f, 100f, 0f}, planet, 0f);
		// One frame at the default speed has turned the galaxy -1 degree about z.
		assertEquals(-1f, galaxy[2], 0f);

		// 40 ms runs exactly one more frame, so the galaxy reaches -2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals(-2f, galaxy[2], 0f);
		assertEquals(texture, background.getTexture());

		// A second settings screen changes the stored values while the wallpaper runs. The next
		// frame must pick up Planet X 10, speed 0 (no more turning) and the second background
		// texture.
		change(openSettings(), 10, 0, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals(150f, planet[0], 0f);
		assertEquals(-2f, galaxy[2], 0f);
		assertNotEquals(texture, background.getTexture());
	}
}
