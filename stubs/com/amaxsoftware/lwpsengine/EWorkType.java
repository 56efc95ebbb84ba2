package com.amaxsoftware.lwpsengine;

/** Replacement of the framework's work type. */
public enum EWorkType {
	PRO
}
