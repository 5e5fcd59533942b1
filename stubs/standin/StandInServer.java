// Stand-in for WeChat's login server and share points.
package standin;

import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

public class StandInServer {

	public static final ConcurrentHashMap<String, Integer> POINTS = new ConcurrentHashMap<>();

	public static HttpServer start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String uri = exchange.getRequestURI().toString();
			String value = uri.replaceAll(".*(code|uid)=([^&]*).*", "$2");
			// Only an openid is returned, built from the code, whereas WeChat's access_token
			// endpoint also returns tokens, an expiry and a scope.
			byte[] body = (uri.startsWith("/points") ? "{\"points\":" + POINTS.merge(value, 5, Integer::sum) + "}"
					: value.isEmpty() ? "{}" : "{\"openid\":\"o" + value + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("wechat.api", "http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}
}
