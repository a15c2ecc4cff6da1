package com.vellanex.pharmacologypreview;

/**
 * Markers that a screen sets before it leaves; the screens read them in onResume and close when
 * one is set. FlashFirst clears them all.
 */
public class Global {

	/**
	 * Zero and false mean unset, which is the state FlashFirst.onResume restores.
	 */
	public static boolean flag;
	public static int a, id, value, value1, val_id, pa;

	/**
	 * True when the search text holds '%' or '_', which LIKE would take as wildcards.
	 */
	public static boolean isForbidden(String text) {
		return text.indexOf('%') >= 0 || text.indexOf('_') >= 0;
	}
}
