package com.elvevex.util;

public class AppLog {
	public static void logError(String tag, String msg){
	}
	public static void logWarn(String tag, String msg){
	}
	public static void logInfo(String tag, String msg){
	}
}
