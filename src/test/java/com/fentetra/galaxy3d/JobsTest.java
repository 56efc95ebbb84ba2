package com.fentetra.galaxy3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/** API keeps one SettingsManager a process. */
	@Before
	public void newProcess() throws Exception {
		Field settings = API.class.getDeclaredField("settings");
		settings.setAccessible(true);
		settings.set(null, null);
	}

	/** The settings screen's views: each item's title, then its bar and description, or its options. */
	static ViewGroup openSettings() {
		ViewGroup content = Robolectric.buildActivity(Settings.class).setup().get().findViewById(android.R.id.content);
		return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	static void change(ViewGroup settings, int planetX, int galaxySpeed, int background) {
		((SeekBar) settings.getChildAt(1)).setProgress(planetX);
		((SeekBar) settings.getChildAt(7)).setProgress(galaxySpeed);
		((RadioGroup) settings.getChildAt(10)).getChildAt(background).performClick();
	}

	static String texts(ViewGroup views) {
		String texts = "";
		for (int i = 0; i < views.getChildCount(); i++) {
			texts += views.getChildAt(i) instanceof TextView ? " " + ((TextView) views.getChildAt(i)).getText() : "";
		}
		return texts.trim();
	}

	@Test
	public void launcherOpensSettings() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsShowKeepAndShareTheItems() throws Exception {
		ViewGroup settings = openSettings();
		assertEquals("Planet X 5% Planet Y 5% Galaxy rotation speed 50.0% Background", texts(settings));
		change(settings, 3, 7, 1);
		assertEquals("Planet X 3% Planet Y 5% Galaxy rotation speed 70.0% Background", texts(settings));
		for (int read = 0; read < 2; read++) {
			List<SettingsItem> items = API.getSettings(RuntimeEnvironment.getApplication()).getItems();
			assertEquals(3, ((SeekbarItem) items.get(0)).getValue());
			assertEquals(7, ((SeekbarItem) items.get(2)).getValue());
			assertEquals("textures/bg.dusk.png", ((OptionsListItem) items.get(3)).getSelectedKeys().get(0));
			newProcess();
		}
	}

	/** The wallpaper's scene after its first frame. */
	static OGEContext showWallpaper() {
		OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return engine.getRenderer().getOgeContext();
	}

	@Test
	public void wallpaperDrawsTheSceneAsSet() {
		OGEContext scene = showWallpaper();
		assertEquals("[bg.sphere, galaxy, planet, moon, asteroid]", scene.getObjects().keySet().toString());
		for (SceneObject object : scene.getObjects().values()) {
			assertEquals(object.getName().equals("asteroid") ? AsteroidDrawer.class : PlanetDrawer.class, object.getDrawer().getClass());
		}
		SceneObject planet = scene.getObjects().get("planet");
		SceneObject moon = scene.getObjects().get("moon");
		assertNotEquals(planet.getModel(), moon.getModel());
		assertEquals(scene.getResources().getTexture("moon"), moon.getModel().getTexture());
		assertEquals(scene.getResources().getTexture("moon.bump"), moon.getModel().getBumpTexture());
		assertArrayEquals(new float[]{75f, 100f, 0f}, planet.getPosition(), 0f);
		float[] galaxy = scene.getObjects().get("galaxy").getRotation();
		assertEquals(-1f, galaxy[2], 0f);
		int background = scene.getObjects().get("bg.sphere").getModel().getTexture();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals(-2f, galaxy[2], 0f);
		assertEquals(background, scene.getObjects().get("bg.sphere").getModel().getTexture());

		change(openSettings(), 10, 0, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		assertEquals(150f, planet.getPosition()[0], 0f);
		assertEquals(-2f, galaxy[2], 0f);
		assertNotEquals(background, scene.getObjects().get("bg.sphere").getModel().getTexture());
	}
}
