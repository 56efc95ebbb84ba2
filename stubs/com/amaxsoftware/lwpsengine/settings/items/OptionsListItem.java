package com.amaxsoftware.lwpsengine.settings.items;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Replacement of the framework's options list item: the chosen option's key. */
public abstract class OptionsListItem extends SettingsItem {
	@XStreamImplicit
	private List<Option> options = new ArrayList<>();
	private String value;

	public List<String> getSelectedKeys() {
		return Collections.singletonList(preferences.getString(getId(), value));
	}

	@Override
	public void addViews(LinearLayout layout) {
		RadioGroup group = new RadioGroup(layout.getContext());
		String selected = getSelectedKeys().get(0);
		for (int i = 0; i < options.size(); i++) {
			RadioButton button = new RadioButton(layout.getContext());
			button.setId(i + 1);
			button.setText(options.get(i).title);
			group.addView(button);
			if (options.get(i).key.equals(selected)) {
				group.check(button.getId());
			}
		}
		group.setOnCheckedChangeListener((radioGroup, checkedId) -> preferences.edit().putString(getId(), options.get(checkedId - 1).key).apply());
		layout.addView(group);
	}

	@XStreamAlias("option")
	public static class Option {
		private String key;
		private String title;
	}
}
