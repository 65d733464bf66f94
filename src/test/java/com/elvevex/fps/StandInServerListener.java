package com.elvevex.fps;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.StandInServer;

/**
 * Starts the service and SMS gateway stand-in before any test, outside Robolectric's sandbox, and
 * sends the JVM's HTTP traffic for the service's fixed address to it as a proxy.
 */
public class StandInServerListener extends RunListener {
	@Override
	public void testRunStarted(Description description) throws Exception {
		int port = StandInServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}
}
