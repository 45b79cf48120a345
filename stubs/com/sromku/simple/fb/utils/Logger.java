/* Stand-in for the Simple Facebook library's Logger: only its debug switch is used. */
package com.sromku.simple.fb.utils;

public class Logger {
	public static boolean DEBUG_WITH_STACKTRACE = false;
}
