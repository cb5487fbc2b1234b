// Stand-in for the licence server that CardKeyManager.VERIFY_URL names, which can't be had here.
// JDK classes only. It takes POST /pridarel_admin/api/verify.php with the JSON body {key, deviceId}
// and always refuses: code 400 when the key or the device id is missing, else code 403. It never
// answers code 200. Start: java stubs/license-server/LicenseServer.java PORT
package licenseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LicenseServer {
    private LicenseServer() {}

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Licence server stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 takes a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pridarel_admin/api/verify.php", LicenseServer::verify);
        server.start();
        return server;
    }

    private static void verify(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "只接受POST请求");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (field(body, "key").isEmpty() || field(body, "deviceId").isEmpty()) {
            reply(exchange, 400, "缺少卡密或设备ID");
        } else {
            reply(exchange, 403, "卡密无效，请检查后重试");
        }
    }

    /** The string value of a top-level field of a flat JSON object, or "" when it is absent. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static void reply(HttpExchange exchange, int code, String msg) throws IOException {
        byte[] out = ("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
