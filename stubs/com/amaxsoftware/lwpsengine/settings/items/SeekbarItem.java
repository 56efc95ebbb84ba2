package com.amaxsoftware.lwpsengine.settings.items;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Replacement of the framework's seekbar item: a value with a description beside its bar. */
public abstract class SeekbarItem extends SettingsItem {
	private int min;
	private int max;
	private int value;
	private TextView description;

	public int getValue() {
		return preferences.getInt(getId(), value);
	}

	public abstract void updateSeekbarDescription(int value);

	public void setSeekBarDescription(String text) {
		description.setText(text);
	}

	@Override
	public void addViews(LinearLayout layout) {
		SeekBar bar = new SeekBar(layout.getContext());
		bar.setMin(min);
		bar.setMax(max);
		bar.setProgress(getValue());
		description = new TextView(layout.getContext());
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				preferences.edit().putInt(getId(), progress).apply();
				updateSeekbarDescription(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(bar);
		layout.addView(description);
		updateSeekbarDescription(getValue());
	}
}
