package app.xml;

import java.io.IOException;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A node that holds an ordered list of children, each typed by the XmlPullParser event that read
 * it: elements (START_TAG) are XmlElements, every other type is its text.
 */
public class XmlNode {

	/** Entries are Object[] { Integer type, child }. */
	protected Vector children;

	/** Makes the element that a start tag with this namespace and name is read into. */
	public XmlElement select(String ns, String name) {
		XmlElement element = new XmlElement();
		element.namespace = ns;
		element.name = name;
		return element;
	}

	/** Adds a child of the given XmlPullParser event type; an element gets this node as parent. */
	public void addChild(int type, Object child) {
		if (children == null) {
			children = new Vector();
		}
		if (child instanceof XmlElement) {
			((XmlElement) child).setParent(this);
		}
		children.addElement(new Object[] { Integer.valueOf(type), child });
	}

	public int getChildCount() {
		return children == null ? 0 : children.size();
	}

	/**
	 * Reads children from the parser's current token up to the enclosing end tag or the end of the
	 * document, and leaves the parser there.
	 */
	public void parse(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		int type = parser.getEventType();
		while (type != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT) {
			if (type == XmlPullParser.START_TAG) {
				XmlElement child = select(parser.getNamespace(), parser.getName());
				addChild(type, child);
				child.parse(parser);
			} else {
				if (type != XmlPullParser.START_DOCUMENT) {
					addChild(type, type == XmlPullParser.ENTITY_REF ? parser.getName() : parser.getText());
				}
				parser.nextToken();
			}
			type = parser.getEventType();
		}
	}

	public void write(XmlSerializer serializer) throws IOException {
		writeChildren(serializer);
	}

	public void writeChildren(XmlSerializer serializer) throws IOException {
		for (int i = 0; i < getChildCount(); i++) {
			Object[] entry = (Object[]) children.elementAt(i);
			Object child = entry[1];
			switch (((Integer) entry[0]).intValue()) {
			case XmlPullParser.START_TAG:
				((XmlElement) child).write(serializer);
				break;
			case XmlPullParser.CDSECT:
				serializer.cdsect((String) child);
				break;
			case XmlPullParser.ENTITY_REF:
				serializer.entityRef((String) child);
				break;
			case XmlPullParser.IGNORABLE_WHITESPACE:
				serializer.ignorableWhitespace((String) child);
				break;
			case XmlPullParser.PROCESSING_INSTRUCTION:
				serializer.processingInstruction((String) child);
				break;
			case XmlPullParser.COMMENT:
				serializer.comment((String) child);
				break;
			case XmlPullParser.DOCDECL:
				serializer.docdecl((String) child);
				break;
			default:
				serializer.text((String) child);
				break;
			}
		}
	}
}
