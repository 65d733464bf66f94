/*
 * Stand-in for the SOAP client library the app shipped with, under its shipped class name: one
 * property of a SOAP object, a name with a value and its type. Written for this project; only
 * the members the app calls.
 */
package a.a.a;

public class g {
	/** The type of a string value. */
	public static final Class b = String.class;

	/** The value's type. */
	public Object l = Object.class;

	String name;
	Object value;

	public void a(String name) {
		this.name = name;
	}

	public void b(Object value) {
		this.value = value;
	}
}
