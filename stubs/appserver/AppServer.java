package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (appserver.example), on this machine's loopback address. It serves
 * the promo list from a promo file (one url;package;title triple a line, joined with ';') and takes
 * the newsletter form: it records name, e-mail and app name, and refuses a post without a name or
 * an e-mail with 400. The app reaches it through the JVM's http.proxyHost and http.proxyPort.
 *
 * Start: java -cp target/classes appserver.AppServer PORT PROMO_FILE
 */
public class AppServer {

	private static final String PROMO_PATH = "/android/ad/app_promo_google_play.txt";
	private static final String NEWSLETTER_PATH = "/em10gjb10tx.php";

	private final HttpServer mServer;
	private final Path mPromoFile;
	private final List<String> mSubscribers = Collections.synchronizedList(new ArrayList<String>());

	public AppServer(int port, Path promoFile) throws IOException {
		this.mPromoFile = promoFile;
		this.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		this.mServer.createContext(PROMO_PATH, this::promo);
		this.mServer.createContext(NEWSLETTER_PATH, this::newsletter);
	}

	public void start() {
		this.mServer.start();
	}

	public void stop() {
		this.mServer.stop(0);
	}

	public int getPort() {
		return this.mServer.getAddress().getPort();
	}

	/**
	 * Each accepted post as "name;e-mail;app name".
	 */
	public List<String> getSubscribers() {
		return this.mSubscribers;
	}

	private void promo(HttpExchange exchange) throws IOException {
		List<String> triples = new ArrayList<String>();
		for (String line : Files.readAllLines(this.mPromoFile, StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty()) {
				triples.add(line.trim());
			}
		}
		answer(exchange, 200, String.join(";", triples));
	}

	private void newsletter(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			answer(exchange, 405, "POST only");
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		String name = form.getOrDefault("client_name", "").trim();
		String email = form.getOrDefault("client_email", "").trim();
		if (name.isEmpty() || email.isEmpty()) {
			answer(exchange, 400, "name and e-mail are required");
			return;
		}
		String subscriber = name + ";" + email + ";" + form.getOrDefault("app_name", "");
		this.mSubscribers.add(subscriber);
		System.out.println("newsletter: " + subscriber);
		answer(exchange, 200, "OK");
	}

	private static void answer(HttpExchange exchange, int code, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		AppServer server = new AppServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		server.start();
		System.out.println("app server stand-in on 127.0.0.1:" + server.getPort()
				+ ", promo file " + args[1]);
	}
}
