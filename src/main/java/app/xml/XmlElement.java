/*
 * Holds one XML element's namespace declarations, attributes and parent link, filled from an
 * XmlPullParser and written back through an XmlSerializer. parse expects the parser on this
 * element's START_TAG. It copies this tag's declarations and attributes into two lazily created
 * Vectors of String arrays, fires onStartElement, reads the content through the superclass and
 * leaves the parser just past the matching END_TAG. write replays both Vectors in stored order, so
 * declarations and attributes come out in the order they were read.
 */
package app.xml;

import java.io.IOException;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlElement extends XmlNode {
	protected String namespace, name;

	/** Entries are String[] { prefix, namespace }. */
	protected Vector namespaces;

	/** Entries are String[] { namespace, name, value }. */
	protected Vector attributes;

	/**
	 * Enclosing node set through setParent; when it is present, select passes lookups to it
	 * instead of answering them here.
	 */
	protected XmlNode parent;

	@Override
	public XmlElement select(String ns, String name) {
		return parent == null ? super.select(ns, name) : parent.select(ns, name);
	}

	/**
	 * The index must be below getAttributeCount(). While no attribute has been added the Vector is
	 * still null, so any call throws.
	 */
	public String getAttributeNamespace(int i) {
		return ((String[]) attributes.elementAt(i))[0];
	}

	protected void setParent(XmlNode parent) {
		this.parent = parent;
	}

	/** Called by parse after the namespaces and attributes have been read. */
	public void onStartElement() {
	}

	/** Sets or replaces an attribute; a null value removes it. */
	public void addAttribute(String ns, String name, String value) {
		if (attributes == null) {
			attributes = new Vector();
		}
		// A null namespace is stored as the empty string, so the equals checks on entry[0] below
		// never meet null.
		if (ns == null) {
			ns = "";
		}
		// Scans from the end for an entry with the same namespace and name. An existing attribute
		// is changed in place and keeps its position rather than being added twice.
		for (int i = attributes.size() - 1; i >= 0; i--) {
			String[] attr = (String[]) attributes.elementAt(i);
			if (!attr[0].equals(ns) || !attr[1].equals(name)) {
				continue;
			}
			if (value == null) {
				attributes.removeElementAt(i);
			} else {
				attr[2] = value;
			}
			return;
		}
		attributes.addElement(new String[] { ns, name, value });
	}

	@Override
	public void parse(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		// Namespace counts are cumulative per depth, so this tag's own declarations lie between
		// the count at the parent depth and the count here. For example, counts of 2 and 3 add
		// only index 2.
		int cnt = parser.getNamespaceCount(parser.getDepth() - 1);
		while (cnt < parser.getNamespaceCount(parser.getDepth())) {
			addNamespace(parser.getNamespacePrefix(cnt),
					parser.getNamespaceUri(cnt));
			cnt++;
		}
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			addAttribute(parser.getAttributeNamespace(i),
					parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		onStartElement();
		// For a tag such as <a/> the parser still reports a separate END_TAG, so one nextToken
		// lands on it with no content to read.
		if (parser.isEmptyElementTag()) {
			parser.nextToken();
		} else {
			parser.nextToken();
			super.parse(parser);
			// An element written with separate start and end tags but no content gets one empty
			// child of ignorable whitespace.
			if (this.getChildCount() == 0) {
				addChild(XmlPullParser.IGNORABLE_WHITESPACE, "");
			}

		}
		// Confirms the parser stopped on this element's END_TAG. Per XmlPullParser.require, a null
		// namespace or name is not compared.
		parser.require(XmlPullParser.END_TAG, getNamespace(), getName());
		parser.nextToken();
	}

	@Override
	public void write(XmlSerializer serializer) throws IOException {
		// Prefixes must be registered before startTag so the serializer binds them on this
		// element.
		if (namespaces != null) {
			for (int i = 0; i < namespaces.size(); i++) {
				serializer.setPrefix(getNamespacePrefix(i),
						getNamespaceUri(i));
			}
		}
		serializer.startTag(getNamespace(), getName());
		for (int i = 0,n = getAttributeCount(); i < n; i++) {
			serializer.attribute(getAttributeNamespace(i),
					getAttributeName(i), getAttributeValue(i));
		}
		writeChildren(serializer);
		serializer.endTag(getNamespace(), getName());
	}

	public int getAttributeCount() {
		return attributes == null ? 0 : attributes.size();
	}

	public String getAttributeName(int i) {
		return ((String[]) attributes.elementAt(i))[1];
	}

	public void addNamespace(String prefix, String ns) {
		if (namespaces == null) {
			namespaces = new Vector();
		}
		namespaces.addElement(new String[] { prefix, ns });
	}

	public String getName() {
		return name;
	}

	public String getAttributeValue(int i) {
		return ((String[]) attributes.elementAt(i))[2];
	}

	public String getNamespace() {
		return namespace;
	}

	public String getNamespacePrefix(int i) {
		return ((String[]) namespaces.elementAt(i))[0];
	}

	public String getNamespaceUri(int i) {
		return ((String[]) namespaces.elementAt(i))[1];
	}

}
