/*
 * Shared mutable static state for the app: display text and icon values, a first-run flag,
 * coordinates, and exit pop-up settings.
 */
package com.norvinia.apps.lighter;

import java.util.ArrayList;

public class Constant
{
	public static String StateName = "";
	public static String TXT_VALUE = "";
	public static int ICON_VALUE;
	public static boolean isFirst = false;
	public static double LATITUDE, LONGITUDE;

	/* EXIT_POP_UP_STARTS */
	public static String EXIT_URL = "http://portal.example/iapp/po/e.txt";
	/**
	 * GameRenderer.LoadAddBitmap reads index 1, so it needs two entries by then.
	 */
	public static ArrayList<String> link = new ArrayList<String>();
	public static String OFFLINE_EXIT_LINK = "https://play.google.com/store/apps/details?id=com.example.stuntracing";
}
