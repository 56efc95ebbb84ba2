package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/** Replacement of the framework's settings manager: the file's items and their saved values. */
@XStreamAlias("settings")
public class SettingsManager {
	@XStreamImplicit
	private List<SettingsItem> items = new ArrayList<>();
	Context context;
	private EWorkType workType;

	public List<SettingsItem> getItems() {
		return items;
	}

	public void setWorkType(EWorkType workType) {
		this.workType = workType;
	}

	public void init() {
		for (SettingsItem item : items) {
			item.init(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
		}
	}

	public void apply(OGEContext ogeContext) {
		for (SettingsItem item : items) {
			item.apply(ogeContext);
		}
	}
}
