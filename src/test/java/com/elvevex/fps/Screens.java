package com.elvevex.fps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for the app's background threads, and the stand-in's address. */
final class Screens {
	private Screens() {
	}

	/**
	 * Runs the main looper, its clock 100 ms on each turn, until the condition holds, while the
	 * app's threads work.
	 */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
		}
		fail("timed out waiting");
	}

	/** The texts of the list's row at this position, in the order of the given views. */
	static String row(ListView list, int position, int... ids) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			texts.append(texts.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
		}
		return texts.toString();
	}

	/** The stand-in server, which the test run's listener started. */
	static String standIn() {
		return "http://127.0.0.1:" + System.getProperty("http.proxyPort");
	}

	/** The SMS messages the gateway stand-in took for this mobile number, in order, or null. */
	static String smsTo(String mobile) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(standIn() + "/outbox?to="
				+ URLEncoder.encode(mobile, "UTF-8")).openConnection();
		if (connection.getResponseCode() != 200) {
			return null;
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
