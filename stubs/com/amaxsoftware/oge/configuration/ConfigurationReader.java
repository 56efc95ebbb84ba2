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
import java.util.List;

/** Stand-in for the engine's configuration reader, with XStream. */
public class ConfigurationReader {
	private final OGEContext ogeContext;
	private final XStream xstream = new XStream(new PureJavaReflectionProvider());

	public ConfigurationReader(OGEContext ogeContext) {
		this.ogeContext = ogeContext;
		xstream.allowTypesByWildcard(new String[]{"com.amaxsoftware.oge.**"});
		xstream.alias("context", OGEContext.class);
		xstream.alias("texture", String.class);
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
		read(path, null);
	}

	public void readSceneConfigurationFromAssets(String path) {
		read(path, null);
	}

	public void readResourcesSceneDir(String dir) {
		try {
			for (String file : ogeContext.getContext().getAssets().list(dir)) {
				read(dir + "/" + file, null);
			}
		} catch (IOException e) {
			throw new IllegalStateException(dir, e);
		}
	}

	/** A context file fills the OGEContext; others list textures (textures/NAME.png), models and objects. */
	private void read(String path, OGEContext root) {
		try (InputStream in = ogeContext.getContext().getAssets().open(path)) {
			if (xstream.fromXML(in, root) instanceof List<?> items) {
				for (Object item : items) {
					if (item instanceof String texture) {
						ogeContext.getResources().putTexture(texture, GLESUitls.loadTextureFromAssets(ogeContext.getContext(), "textures/" + texture + ".png"));
					} else if (item instanceof Model model) {
						model.load(ogeContext.getResources());
						ogeContext.getResources().putModel(model.getName(), model);
					} else if (item instanceof SceneObject object) {
						object.setup(ogeContext);
						ogeContext.getObjects().put(object.getName(), object);
					}
				}
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(path, e);
		}
	}
}
