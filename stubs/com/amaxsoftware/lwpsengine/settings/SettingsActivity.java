package com.amaxsoftware.lwpsengine.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.AdsActivity;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;

/** Replacement of the framework's settings screen, built in code. */
public abstract class SettingsActivity extends AdsActivity {
	public abstract SettingsManager getSettingsManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (SettingsItem item : getSettingsManager().getItems()) {
			TextView title = new TextView(this);
			title.setText(item.getTitle());
			layout.addView(title);
			item.addViews(layout);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);
	}
}
