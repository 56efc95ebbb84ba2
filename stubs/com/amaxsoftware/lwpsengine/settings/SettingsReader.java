package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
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
		Class[] own = {SettingsManager.class, OptionsListItem.Option.class};
		// The pure Java provider runs constructors: field initializers hold.
		XStream xstream = new XStream(new PureJavaReflectionProvider());
		xstream.useAttributeFor(String.class);
		xstream.useAttributeFor(int.class);
		xstream.processAnnotations(own);
		xstream.processAnnotations(additionalClasses);
		xstream.allowTypes(own);
		xstream.allowTypes(additionalClasses);
		try (InputStream in = context.getAssets().open(path)) {
			SettingsManager settingsManager = (SettingsManager) xstream.fromXML(in);
			settingsManager.context = context;
			return settingsManager;
		}
	}
}
