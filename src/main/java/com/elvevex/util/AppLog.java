/*
 * Logging entry points that take a tag and a message; every method body is empty, so calls have no
 * effect.
 */
package com.elvevex.util;

public class AppLog {
	public static void logError(String tag, String msg){
	}
	public static void logWarn(String tag, String msg){
	}
	public static void logInfo(String tag, String msg){
	}
	public static void log(String tag, String msg){
	}
	public static void debug(String tag, String msg){
	}
	public static void error(String tag, String msg){
	}
}
