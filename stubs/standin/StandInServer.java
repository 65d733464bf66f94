/*
 * Stand-in for the district file-tracking service (the collectorates' .NET SOAP web service at a
 * fixed address) and for the SMS gateway, in one loopback HTTP server written for this project.
 *
 * Service: the app keeps its fixed service address; a run sets the JVM's proxy settings to this
 * server, which gets each request as a proxy does (absolute URL), takes the district from the
 * path and answers the operation from an in-memory H2 database loaded from schema.sql and
 * data.sql beside this file. Answers are SOAP 1.1 bodies holding a .NET diffgram of the rows, with
 * no NewDataSet when there are none, and no element for a null column.
 *
 * SMS gateway: GET /sendsms.aspx?...&to=...&msg=... keeps the message for that number;
 * GET /outbox?to=... reads back that number's messages in order, as the user reads the phone.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandInServer {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String DATE = "'dd/MM/yyyy'";

	/** The service's folder on the collectorates' server, lower case, and its district. */
	static final Map<String, String> DISTRICTS = Map.of("fmps_websvc", "SURAT", "websvc_nav", "NAVSARI",
			"websvc_brh", "BHARUCH", "websvc_vad", "VADODARA");

	private final Connection db;
	private final Map<String, String> outbox = new ConcurrentHashMap<>();

	private StandInServer() throws SQLException {
		db = DriverManager.getConnection("jdbc:h2:mem:");
		db.createStatement().execute("RUNSCRIPT FROM 'classpath:/standin/schema.sql' CHARSET 'UTF-8'");
		db.createStatement().execute("RUNSCRIPT FROM 'classpath:/standin/data.sql' CHARSET 'UTF-8'");
	}

	/** Starts the server on a free loopback port and returns the port. */
	public static int start() throws IOException, SQLException {
		StandInServer standIn = new StandInServer();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", standIn::handle);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "stand-in server");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			if (path.endsWith("/sendsms.aspx")) {
				outbox.merge(query.get("to"), query.get("msg") + "\n", String::concat);
				answer(exchange, 200, "text/plain", "Message sent");
			} else if (path.equals("/outbox")) {
				String message = outbox.get(query.get("to"));
				answer(exchange, message == null ? 404 : 200, "text/plain", message == null ? "" : message);
			} else {
				String district = DISTRICTS.get(path.split("/")[1].toLowerCase());
				Element operation = operation(exchange);
				answer(exchange, 200, "text/xml; charset=utf-8",
						soapAnswer(operation.getLocalName(), call(district, operation)));
			}
		} catch (Exception e) {
			answer(exchange, 500, "text/plain", String.valueOf(e));
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] nameValue = pair.split("=", 2);
				values.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return values;
	}

	/** The request's operation: the first element in the SOAP body. */
	private static Element operation(HttpExchange exchange) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
				.getElementsByTagNameNS(ENV, "Body").item(0);
		Node node = body.getFirstChild();
		while (!(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String parameter(Element operation, String name) {
		for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (name.equals(node.getLocalName())) {
				return node.getTextContent();
			}
		}
		throw new IllegalArgumentException("missing parameter " + name);
	}

	/** Runs the operation's queries and returns each one's rows as a table of the answer. */
	private synchronized StringBuilder call(String district, Element operation) throws SQLException {
		String[] queries;
		String[] parameters;
		switch (operation.getLocalName()) {
		case "CheckUser":
			queries = new String[] { "SELECT USERUNQID, USERNAME FROM USERS WHERE DISTRICT = ? AND USERID = ? AND PASSWORD = ?" };
			parameters = new String[] { "userid", "password" };
			break;
		case "CheckMobileNO":
			queries = new String[] { "SELECT NAME FNAME FROM FILES WHERE DISTRICT = ? AND MOBILE = ? AND TRANID = ?" };
			parameters = new String[] { "strMobile", "strfileno" };
			break;
		case "GetFileStatus":
			queries = new String[] { "SELECT NAME, ADDRESS FROM FILES WHERE DISTRICT = ? AND TRANID = ?",
					"SELECT PREVOWNER, CURRENTOWNER, KALAM, FORMATDATETIME(OUT_TIME, " + DATE + ") OUT_TIME1, FTYPE"
							+ " FROM MOVEMENTS WHERE DISTRICT = ? AND TRANID = ? ORDER BY SEQ",
					"SELECT USERNAME, FORMATDATETIME(SENDDATE, " + DATE + ") SENDDATE, FORMATDATETIME(RECEIVEDATE, "
							+ DATE + ") RECEIVEDATE, OPENION FROM OPINIONS WHERE DISTRICT = ? AND TRANID = ? ORDER BY SEQ",
					"SELECT SRVNO, BLKNO, AREA FROM SURVEYS WHERE DISTRICT = ? AND TRANID = ? ORDER BY SRVNO",
					"SELECT VILLAGE, TALUKA FROM FILES WHERE DISTRICT = ? AND TRANID = ?" };
			parameters = new String[] { "tranid" };
			break;
		case "RoleWiseSummery":
			queries = new String[] { "SELECT KALAM, SUM(CASE WHEN AGE BETWEEN 0 AND 30 THEN 1 ELSE 0 END) CNT0TO30,"
					+ " SUM(CASE WHEN AGE BETWEEN 31 AND 45 THEN 1 ELSE 0 END) CNT31TO45,"
					+ " SUM(CASE WHEN AGE BETWEEN 46 AND 60 THEN 1 ELSE 0 END) CNT46TO60,"
					+ " SUM(CASE WHEN AGE BETWEEN 61 AND 75 THEN 1 ELSE 0 END) CNT61TO75,"
					+ " SUM(CASE WHEN AGE BETWEEN 76 AND 90 THEN 1 ELSE 0 END) CNT76TO90,"
					+ " SUM(CASE WHEN AGE > 90 THEN 1 ELSE 0 END) CNT91, COUNT(*) TOTAL"
					+ " FROM PENDING WHERE DISTRICT = ? GROUP BY KALAM ORDER BY KALAM" };
			parameters = new String[0];
			break;
		case "UserWiseSummeryAppDateWise":
			// The app sends the age condition and the six count columns as SQL: they go in as given.
			queries = new String[] { "SELECT CURRENTOWNER, " + parameter(operation, "strCnt0to30") + ", "
					+ parameter(operation, "strCnt31to45") + ", " + parameter(operation, "strCnt46to60") + ", "
					+ parameter(operation, "strCnt61to75") + ", " + parameter(operation, "strCnt76to90") + ", "
					+ parameter(operation, "strCnt91") + ", CURRENTOWNER1 FROM PENDING WHERE DISTRICT = ? AND KALAM = ?"
					+ " AND AGE " + parameter(operation, "betweenDays")
					+ " GROUP BY CURRENTOWNER, CURRENTOWNER1 ORDER BY CURRENTOWNER" };
			parameters = new String[] { "strKalam" };
			break;
		case "UserWiseDetails":
			queries = new String[] { "SELECT TRANID, FORMATDATETIME(FILEDATE, " + DATE + ") FILEDATE, FORMATDATETIME(APPDATE, "
					+ DATE + ") APPDATE, TALUKA, VILLAGE, NAME, SRNOYEAR, CURRENTOWNER FROM PENDING"
					+ " WHERE DISTRICT = ? AND KALAM = ? AND CURRENTOWNER1 = ? AND AGE " + parameter(operation, "betweenDays")
					+ " ORDER BY TRANID" };
			parameters = new String[] { "strKalam", "strOwner" };
			break;
		default:
			throw new IllegalArgumentException("unknown operation " + operation.getLocalName());
		}
		StringBuilder tables = new StringBuilder();
		for (int q = 0; q < queries.length; q++) {
			PreparedStatement statement = db.prepareStatement(queries[q]);
			statement.setString(1, district);
			for (int i = 0; i < parameters.length; i++) {
				statement.setString(i + 2, parameter(operation, parameters[i]));
			}
			ResultSet rows = statement.executeQuery();
			ResultSetMetaData columns = rows.getMetaData();
			String table = q == 0 ? "Table" : "Table" + q;
			while (rows.next()) {
				tables.append('<').append(table).append('>');
				for (int c = 1; c <= columns.getColumnCount(); c++) {
					String value = rows.getString(c);
					if (value != null) {
						String column = columns.getColumnLabel(c);
						tables.append('<').append(column).append('>').append(escape(value)).append("</").append(column).append('>');
					}
				}
				tables.append("</").append(table).append('>');
			}
			statement.close();
		}
		return tables;
	}

	private static String soapAnswer(String operation, StringBuilder tables) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body><"
				+ operation + "Response xmlns=\"http://tempuri.org/\"><" + operation + "Result>"
				+ "<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\""
				+ " xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
				+ (tables.length() == 0 ? "" : "<NewDataSet xmlns=\"\">" + tables + "</NewDataSet>")
				+ "</diffgr:diffgram></" + operation + "Result></" + operation + "Response></soap:Body></soap:Envelope>";
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
