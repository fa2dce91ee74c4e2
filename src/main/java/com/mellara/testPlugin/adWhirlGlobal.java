/*
 * Static state shared by init and destroy: isCreated is 1 while layout and adWhirlLayout are
 * attached, otherwise 0.
 */
package com.mellara.testPlugin;

import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;

public class adWhirlGlobal
{
	public static int isCreated = 0;
	public static  LinearLayout layout = null;
	public static AdWhirlLayout adWhirlLayout = null;
}
