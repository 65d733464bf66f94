/*
 * Stand-in for the SOAP client library the app shipped with, under its shipped class name: the
 * HTTP transport that posts a SOAP envelope to a service and reads its answer. Written for this
 * project; only the members the app calls.
 */
package a.a.b;

import a.a.a.j;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParserException;

public class b {
	private final String url;

	public b(String url) {
		this.url = url;
	}

	/**
	 * Posts the envelope's request and reads the answer into it; IOException when the service
	 * can't be reached or answers with an error status.
	 */
	public void a(String soapAction, j envelope) throws IOException, XmlPullParserException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			envelope.write(out);
			out.close();
			InputStream in = connection.getInputStream();
			try {
				envelope.read(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}

