package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (appserver.example), on this machine's loopback address. It serves
 * the promo list over HTTP from a promo file (one url;package;title triple a line, joined with ';')
 * and takes the newsletter form over HTTPS only: it records name, e-mail and app name, and refuses
 * a post without a name or an e-mail with 400. The app reaches it through the JVM's
 * http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort, both set to this port: a plain
 * request goes on to the HTTP side, a CONNECT tunnel to the HTTPS side, which shows the certificate
 * of the key store named by javax.net.ssl.keyStore and javax.net.ssl.keyStorePassword (the build
 * makes target/appserver.p12).
 *
 * Start: java -Djavax.net.ssl.keyStore=KEY_STORE -Djavax.net.ssl.keyStorePassword=PASSWORD
 *        -cp target/classes appserver.AppServer PORT PROMO_FILE
 */
public class AppServer {

	private static final String PROMO_PATH = "/android/ad/app_promo_google_play.txt";
	private static final String NEWSLETTER_PATH = "/em10gjb10tx.php";

	private final ServerSocket mProxy;
	private final HttpServer mServer;
	private final HttpsServer mSecureServer;
	private final Path mPromoFile;
	private final List<String> mSubscribers = Collections.synchronizedList(new ArrayList<String>());

	public AppServer(int port, Path promoFile) throws Exception {
		this.mPromoFile = promoFile;
		this.mProxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		this.mSecureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		this.mSecureServer.setHttpsConfigurator(new HttpsConfigurator(keyStoreContext()));
		this.mServer.createContext(PROMO_PATH, this::promo);
		this.mSecureServer.createContext(NEWSLETTER_PATH, this::newsletter);
	}

	private static SSLContext keyStoreContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(managers.getKeyManagers(), null, null);
		return context;
	}

	public void start() {
		this.mServer.start();
		this.mSecureServer.start();
		// ends when stop() closes the socket
		daemon(() -> {
			while (true) {
				Socket client = this.mProxy.accept();
				daemon(() -> proxy(client));
			}
		});
	}

	public void stop() {
		try {
			this.mProxy.close();
		} catch (IOException e) {
			// already closed
		}
		this.mServer.stop(0);
		this.mSecureServer.stop(0);
	}

	public int getPort() {
		return this.mProxy.getLocalPort();
	}

	/**
	 * Reads the request's head: CONNECT is answered and tunnelled to the HTTPS side, anything else
	 * is handed on whole to the HTTP side.
	 */
	private void proxy(Socket client) {
		try {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int next = in.read();
				if (next == -1) {
					throw new IOException("closed before the request's head ended");
				}
				head.write(next);
			}
			boolean tunnel = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
			Socket server = new Socket(InetAddress.getLoopbackAddress(),
					(tunnel ? this.mSecureServer : this.mServer).getAddress().getPort());
			if (tunnel) {
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
						.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				server.getOutputStream().write(head.toByteArray());
			}
			daemon(() -> pipe(in, server, client, server));
			daemon(() -> pipe(server.getInputStream(), client, client, server));
		} catch (IOException e) {
			close(client);
		}
	}

	/**
	 * Copies one direction of a connection until it ends, then closes both sockets.
	 */
	private static void pipe(InputStream from, Socket to, Socket client, Socket server) {
		try {
			from.transferTo(to.getOutputStream());
		} catch (IOException e) {
			// the other side closed
		}
		close(client);
		close(server);
	}

	private static void close(Socket socket) {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private interface Job {
		void run() throws IOException;
	}

	private static void daemon(Job job) {
		Thread thread = new Thread(() -> {
			try {
				job.run();
			} catch (IOException e) {
				// the connection ended
			}
		});
		thread.setDaemon(true);
		thread.start();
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

	public static void main(String[] args) throws Exception {
		AppServer server = new AppServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		server.start();
		System.out.println("app server stand-in on 127.0.0.1:" + server.getPort()
				+ ", promo file " + args[1]);
	}
}
