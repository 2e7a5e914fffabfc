// A stand-in for the cloud service the app reaches the relay device through: the real one is a
// server we can't have. HTTPS on 127.0.0.1 with a certificate for localhost from the local CA in
// stubs/ (cloud-ca.pem; the key in cloud-server.p12 is a stand-in's, no secret). One account, given
// on the command line; others are refused. It keeps the schedule posted to sxx/user.php, answers
// sxx/user2.php with it and sxx/user.php with the relays the schedule turns on by its clock.
// Start: java stubs/CloudService.java <port> <user> <password>   (run from the project folder)
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudService {
    /** The schedule as the device keeps it: 42 pages of 5 slots (enabled, start h, m, end h, m, exit). */
    public final int[] schedule = new int[1260];
    private final String user;
    private final String password;
    private final HttpsServer server;

    public CloudService(int port, String user, String password) throws Exception {
        this.user = user;
        this.password = password;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/cloud-server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/sxx/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        new CloudService(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("cloud service stand-in on https://localhost:" + args[0] + "/");
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null) return values;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = ex.getRequestMethod().equals("POST");
        Map<String, String> values = form(post
            ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
            : ex.getRequestURI().getRawQuery());
        String reply;
        int status = 200;
        synchronized (this) {
            if (!user.equals(values.get("user_name")) || !password.equals(values.get("user_password"))) {
                status = 403;
                reply = "refused";
            } else if (post && path.equals("/sxx/user.php")) {
                String[] data = values.getOrDefault("data_in", "").split("\\|");
                for (int i = 0; i < data.length && i < schedule.length; i++) schedule[i] = Integer.parseInt(data[i].trim());
                reply = "OK";
                System.out.println("schedule stored");
            } else if (path.equals("/sxx/user2.php")) {
                StringBuilder sb = new StringBuilder();
                for (int value : schedule) sb.append(sb.length() == 0 ? "" : "|").append(value);
                reply = sb.toString();
            } else if (path.equals("/sxx/user.php")) {
                LocalDateTime now = LocalDateTime.now();
                int day = now.getDayOfWeek().getValue() % 7;
                int minute = now.getHour() * 60 + now.getMinute();
                StringBuilder sb = new StringBuilder();
                for (int relay = 1; relay <= 8; relay++) {
                    boolean on = false;
                    for (int i = day * 180; i < day * 180 + 180; i += 6) {
                        on |= schedule[i] == 1 && schedule[i + 5] + 1 == relay
                            && schedule[i + 1] * 60 + schedule[i + 2] <= minute && minute < schedule[i + 3] * 60 + schedule[i + 4];
                    }
                    sb.append(on ? "1|" : "0|");
                }
                reply = sb.append(now.getHour()).append('|').append(now.getMinute()).append('|').append(now.getSecond()).append('|').append(day).toString();
            } else {
                status = 404;
                reply = "not found";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
