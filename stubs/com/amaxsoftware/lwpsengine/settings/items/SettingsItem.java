package com.amaxsoftware.lwpsengine.settings.items;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.amaxsoftware.oge.OGEContext;

/** Replacement of the framework's settings item: a title and a value saved under its id. */
public abstract class SettingsItem {
	private String id;
	private String title;
	protected SharedPreferences preferences;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/** Keeps the value under the id; the file's value is the default. */
	public void init(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public abstract void addViews(LinearLayout layout);

	public abstract void apply(OGEContext ogeContext);
}
