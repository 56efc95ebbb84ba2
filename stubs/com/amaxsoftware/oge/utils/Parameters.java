package com.amaxsoftware.oge.utils;

import java.util.HashMap;

/** Stand-in for the engine's parameters. */
public class Parameters extends HashMap<String, String> {
	public void putString(String key, String value) {
		put(key, value);
	}
}
