/*
 * Static state shared by the Martaz callback classes: the reward object, the activity used for
 * their toasts, and flags.
 */
package com.draroren.abyescape;

import android.content.Intent;

import martaz.ad.AdReward;

public class GlobalMartazUnity {
	public static AdReward m_adReward;
	public static boolean  m_initComplete;
	public static bindingActivity2 m_activity;
	public static int isCreated = 0;
	
	public static Intent martazIntent = null;
}
