package com.amaxsoftware.oge.configuration;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.Rotation;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's reader: XStream maps a context file onto the OGEContext, the others onto its resources and objects. */
public class ConfigurationReader {
	private final OGEContext ogeContext;
	private final XStream xstream = new XStream(new PureJavaReflectionProvider());

	public ConfigurationReader(OGEContext ogeContext) {
		this.ogeContext = ogeContext;
		xstream.allowTypesByWildcard(new String[]{"com.amaxsoftware.oge.**"});
		xstream.alias("context", OGEContext.class);
		xstream.alias("configuration", Configuration.class);
		xstream.alias("texture", Texture.class);
		xstream.alias("model", Model.class);
		xstream.alias("object", SceneObject.class);
		xstream.alias("rotation", Rotation.class);
		xstream.useAttributeFor(String.class);
		xstream.useAttributeFor(float.class);
		xstream.useAttributeFor(float[].class);
		xstream.registerConverter(new AbstractSingleValueConverter() {
			@Override
			public boolean canConvert(Class type) {
				return type == float[].class;
			}

			@Override
			public Object fromString(String text) {
				String[] numbers = text.split(" ");
				float[] vector = new float[numbers.length];
				for (int i = 0; i < numbers.length; i++) {
					vector[i] = Float.parseFloat(numbers[i]);
				}
				return vector;
			}
		});
	}

	public void readContextConfigurationFromAssets(String path) {
		read(path, ogeContext);
	}

	public void readResourcesConfigurationFromAssets(String path) {
		read(path, new Configuration());
	}

	public void readSceneConfigurationFromAssets(String path) {
		read(path, new Configuration());
	}

	/** Reads every file of the folder: resources and scene files alike. */
	public void readResourcesSceneDir(String dir) {
		try {
			for (String file : ogeContext.getContext().getAssets().list(dir)) {
				read(dir + "/" + file, new Configuration());
			}
		} catch (IOException e) {
			throw new IllegalStateException(dir, e);
		}
	}

	private void read(String path, Object root) {
		try (InputStream in = ogeContext.getContext().getAssets().open(path)) {
			xstream.fromXML(in, root);
			if (root instanceof Configuration) {
				((Configuration) root).addTo(ogeContext);
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(path, e);
		}
	}

	private static class Configuration {
		private List<Texture> textures = new ArrayList<>();
		private List<Model> models = new ArrayList<>();
		private List<SceneObject> objects = new ArrayList<>();

		void addTo(OGEContext ogeContext) throws IOException, ReflectiveOperationException {
			for (Texture texture : textures) {
				ogeContext.getResources().putTexture(texture.name, GLESUitls.loadTextureFromAssets(ogeContext.getContext(), texture.path));
			}
			for (Model model : models) {
				model.load(ogeContext.getResources());
				ogeContext.getResources().putModel(model.getName(), model);
			}
			for (SceneObject object : objects) {
				object.setup(ogeContext);
				ogeContext.getObjects().put(object.getName(), object);
			}
		}
	}

	private static class Texture {
		private String name;
		private String path;
	}
}
