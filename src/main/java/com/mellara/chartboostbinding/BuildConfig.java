package com.mellara.chartboostbinding;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
