package com.amaxsoftware.lwpsengine.settings.items;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.amaxsoftware.oge.OGEContext;

/** Replacement of the framework's settings item: a value saved under its id. */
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

	/** Loads the saved value, or keeps the file's default; later changes are saved here. */
	public void init(SharedPreferences preferences) {
		this.preferences = preferences;
		load();
	}

	protected abstract void load();

	/** Adds the views that show and change the value. */
	public abstract void addViews(LinearLayout layout);

	public abstract void apply(OGEContext ogeContext);
}
