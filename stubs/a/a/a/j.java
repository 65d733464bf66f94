/*
 * Stand-in for the SOAP client library the app shipped with, under its shipped class name: a SOAP
 * 1.1 envelope that writes its request and reads the answer's body. Written for this project;
 * only the members the app calls, and what the transport a.a.b.b needs.
 */
package a.a.a;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class j {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** .NET style: the request's parameters are in the request's namespace. */
	public boolean p;

	/** The answer's body: its first element, as an h, or a String if it is a leaf. */
	public Object a_3;

	h request;

	/** @param version 110 for SOAP 1.1, the only version written */
	public j(int version) {
	}

	/** Sets the request. */
	public void a(h request) {
		this.request = request;
	}

	/** Writes the envelope with the request in its body, in UTF-8. */
	public void write(OutputStream out) throws IOException {
		XmlSerializer s = Xml.newSerializer();
		s.setOutput(out, "UTF-8");
		s.startDocument("UTF-8", null);
		s.setPrefix("v", ENV);
		s.startTag(ENV, "Envelope");
		s.startTag(ENV, "Body");
		s.setPrefix("", request.namespace);
		s.startTag(request.namespace, request.name);
		String ns = p ? request.namespace : "";
		for (g property : request.properties) {
			s.startTag(ns, property.name);
			if (property.value != null) {
				s.text(property.value.toString());
			}
			s.endTag(ns, property.name);
		}
		s.endTag(request.namespace, request.name);
		s.endTag(ENV, "Body");
		s.endTag(ENV, "Envelope");
		s.endDocument();
	}

	/** Reads an answer envelope and keeps its body's first element in a_3. */
	public void read(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, null);
		while (parser.next() != XmlPullParser.START_TAG || !parser.getName().equals("Body")) {
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("no SOAP body");
			}
		}
		parser.nextTag();
		a_3 = element(parser);
	}

	/** Reads the element the parser is on, up to its end tag. */
	private static Object element(XmlPullParser parser) throws IOException, XmlPullParserException {
		h object = null;
		StringBuilder text = new StringBuilder();
		String ns = parser.getNamespace(), name = parser.getName();
		for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
			if (type == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new h(ns, name);
				}
				String child = parser.getName();
				object.b(child, element(parser));
			} else if (type == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		return object != null ? object : text.toString();
	}
}
