/*
 * Stand-in for the SOAP client library the app shipped with, under its shipped class name: a SOAP
 * object, an element with a namespace, a name and ordered named properties. A property's value is
 * another h for an element with children, or a String for a leaf. Written for this project; only
 * the members the app calls.
 */
package a.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
	final String namespace, name;
	final List<g> properties = new ArrayList<g>();

	public h(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/** Adds a property with this name and value. */
	public void b(String name, Object value) {
		g property = new g();
		property.a(name);
		property.b(value);
		a(property);
	}

	/** Adds the property. */
	public void a(g property) {
		properties.add(property);
	}

	/** The number of properties. */
	public int a_() {
		return properties.size();
	}

	/** The value of the property at index i. */
	public Object a_(int i) {
		return properties.get(i).value;
	}

	/** The value of the first property of this name, or null. */
	public Object c(String name) {
		for (g property : properties) {
			if (property.name.equals(name)) {
				return property.value;
			}
		}
		return null;
	}

	/** Whether there is a property of this name. */
	public boolean d(String name) {
		for (g property : properties) {
			if (property.name.equals(name)) {
				return true;
			}
		}
		return false;
	}
}
