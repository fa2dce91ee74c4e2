package com.mellara.chartboostbinding;

import android.content.Intent;

/**
 * Static state shared between the Unity calls and the running binding; only touched on the UI
 * thread.
 */
public class globalChartBoost
{
	/**
	 * Null until assigned. The tests reset it together with isCreated.
	 */
	public static ChartBoostBinding mActivity = null;
	/**
	 * 1 once the binding has been started, 0 otherwise.
	 */
	public static int isCreated = 0;
	public static Intent chartIntent = null;
}
