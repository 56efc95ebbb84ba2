package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

/** Replacement of the framework's settings reader, with XStream. */
public class SettingsReader {
	private Class[] additionalClasses = new Class[0];

	public void setAdditionalClassesWithAnnonations(Class[] classes) {
		additionalClasses = classes;
	}

	public SettingsManager getConfiguredSM(Context context, String path) throws IOException {
		// The pure Java provider runs constructors: field initializers hold.
		XStream xstream = new XStream(new PureJavaReflectionProvider());
		xstream.useAttributeFor(String.class);
		xstream.useAttributeFor(int.class);
		xstream.processAnnotations(SettingsManager.class);
		xstream.processAnnotations(additionalClasses);
		xstream.allowTypesByWildcard(new String[]{"com.amaxsoftware.lwpsengine.settings.**"});
		xstream.allowTypes(additionalClasses);
		try (InputStream in = context.getAssets().open(path)) {
			SettingsManager settingsManager = (SettingsManager) xstream.fromXML(in);
			settingsManager.context = context;
			return settingsManager;
		}
	}
}
