// Stand-in for the JPush push API (POST /v3/push), which can't be reached here: JDK only,
// on 127.0.0.1, accepting only the app key and master secret it was started with.
package jpush;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Base64;

public class JPushServer {

    public static HttpServer start(int port, String appKey, String masterSecret) throws Exception {
        String auth = "Basic " + Base64.getEncoder().encodeToString((appKey + ":" + masterSecret).getBytes());
        long[] msgId = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/push", exchange -> {
            String payload = new String(exchange.getRequestBody().readAllBytes());
            System.out.println(payload);
            boolean ok = auth.equals(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (ok ? payload.replaceFirst(".*\"sendno\":(\\d+).*", "{\"sendno\":\"$1\",\"msg_id\":\"") + ++msgId[0] + "\"}"
                    : "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}").getBytes();
            exchange.sendResponseHeaders(ok ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1], args[2]);
    }
}
