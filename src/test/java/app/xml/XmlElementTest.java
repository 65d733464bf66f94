/*
 * Parses an XML string with Android's pull parser into an XmlNode tree and serializes the tree
 * straight back, so each test can require the output to match the input text character for
 * character.
 */
package app.xml;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

@RunWith(RobolectricTestRunner.class)
public class XmlElementTest {
	/**
	 * The parser starts at START_DOCUMENT, which XmlNode.parse skips without storing, and stops at
	 * END_DOCUMENT. The flush is what pushes the serializer's pending output into the writer
	 * before it is read.
	 */
	private static String roundTrip(String xml) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		XmlNode document = new XmlNode();
		document.parse(parser);
		StringWriter out = new StringWriter();
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(out);
		document.write(serializer);
		serializer.flush();
		return out.toString();
	}

	@Test
	public void writesBackWhatItParsed() throws Exception {
		String xml = "<f:file no=\"1001\" xmlns:f=\"urn:fts\"><f:owner kind=\"clerk\">A. Shah</f:owner>"
				+ "<!--moved--><note /></f:file>";
		assertEquals(xml, roundTrip(xml));
	}

	@Test
	public void keepsAnEmptyElementWithSeparateTags() throws Exception {
		assertEquals("<file><note></note></file>", roundTrip("<file><note></note></file>"));
	}
}
