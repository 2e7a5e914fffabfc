// A stand-in for the relay timer device: the real one is hardware on the LAN. It keeps its own
// clock, weekly program, network config and cloud settings in memory and answers the app's HTTP
// calls from them, on 127.0.0.1 only.
// Start: java stubs/RelayDevice.java <port>
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RelayDevice {
    /** 42 pages (7 days x 6 pages) of 5 slots: enabled, start h, start m, end h, end m, exit. */
    public final int[] program = new int[1260];
    public final Map<String, String> config = new LinkedHashMap<>();
    public final Map<String, String> cloud = new LinkedHashMap<>();
    private final HttpServer server;
    private LocalDateTime clockBase = LocalDateTime.now().withNano(0);
    private int clockBaseDay = clockBase.getDayOfWeek().getValue() % 7;
    private long clockSetAt = System.nanoTime();

    public RelayDevice(int port) throws IOException {
        String[][] defaults = {{"ssid_adı", "RelayNet"}, {"ssid_şifresi", "12345678"}, {"ip_adresi", "192.168.1.50"},
            {"gateway", "192.168.1.1"}, {"subnet", "255.255.255.0"}, {"port", "81"}, {"model", "7"},
            {"power_outage", "0"}, {"connection_mode_bit", "0"}};
        for (String[] d : defaults) config.put(d[0], d[1]);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new RelayDevice(port);
        System.out.println("relay device stand-in on http://127.0.0.1:" + port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The device's clock now: the time last set, moved on by the time since. */
    public synchronized LocalDateTime now() {
        return clockBase.plus(Duration.ofNanos(System.nanoTime() - clockSetAt)).withNano(0);
    }

    /** Day of the week of now(), 0 = Sunday. */
    public synchronized int day() {
        long days = ChronoUnit.DAYS.between(clockBase.toLocalDate(), now().toLocalDate());
        return (int) ((clockBaseDay + days) % 7);
    }

    public synchronized void setClock(LocalDateTime time, int day) {
        clockBase = time;
        clockBaseDay = day;
        clockSetAt = System.nanoTime();
    }

    /** Relay n is ON when an enabled slot of today's six pages runs over the clock's minute. */
    public synchronized boolean relayOn(int relay) {
        LocalDateTime t = now();
        int minute = t.getHour() * 60 + t.getMinute();
        for (int i = day() * 180; i < day() * 180 + 180; i += 6) {
            int start = program[i + 1] * 60 + program[i + 2];
            int end = program[i + 3] * 60 + program[i + 4];
            if (program[i] == 1 && program[i + 5] + 1 == relay && start <= minute && minute < end) return true;
        }
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        synchronized (this) {
            switch (ex.getRequestMethod() + " " + path) {
                case "GET /gettime": {
                    LocalDateTime t = now();
                    reply = String.format("{\"hour\":%d,\"minute\":%d,\"second\":%d,\"day\":%d,\"mday\":%d,\"mont\":%d,\"year\":%d}",
                        t.getHour(), t.getMinute(), t.getSecond(), day(), t.getDayOfMonth(), t.getMonthValue(), t.getYear());
                    break;
                }
                case "POST /settime": {
                    Map<String, String> v = parseJson(body);
                    setClock(LocalDateTime.of(Integer.parseInt(v.get("year")), Integer.parseInt(v.get("mont")),
                        Integer.parseInt(v.get("mday")), Integer.parseInt(v.get("hour")), Integer.parseInt(v.get("minute")),
                        Integer.parseInt(v.get("second"))), Integer.parseInt(v.get("day")));
                    reply = "OK";
                    break;
                }
                case "GET /program": {
                    StringBuilder sb = new StringBuilder();
                    for (int value : program) sb.append(sb.length() == 0 ? "" : ",").append(value);
                    reply = sb.toString();
                    break;
                }
                case "POST /setprogram1":
                case "POST /setprogram2": {
                    String[] values = body.isEmpty() ? new String[0] : body.split(",");
                    int from = path.endsWith("1") ? 0 : 631;
                    for (int i = 0; i < values.length && from + i < program.length; i++) program[from + i] = Integer.parseInt(values[i].trim());
                    reply = "OK";
                    break;
                }
                case "GET /relaystatus": {
                    StringBuilder sb = new StringBuilder("{\"relays\":[");
                    for (int n = 1; n <= 8; n++) {
                        sb.append(n > 1 ? "," : "").append("{\"relay\":").append(n).append(",\"state\":\"").append(relayOn(n) ? "ON" : "OFF").append("\"}");
                    }
                    reply = sb.append("]}").toString();
                    break;
                }
                case "GET /status": {
                    StringBuilder sb = new StringBuilder();
                    config.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(v));
                    reply = sb.toString();
                    break;
                }
                case "POST /setconfig":
                    parseJson(body).forEach((k, v) -> { if (config.containsKey(k)) config.put(k, v); });
                    reply = "OK";
                    System.out.println("config stored: " + config);
                    break;
                case "POST /setcloud":
                    cloud.putAll(parseJson(body));
                    reply = "OK";
                    System.out.println("cloud settings stored: " + cloud);
                    break;
                default:
                    status = 404;
                    reply = "not found";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The members of a flat JSON object, strings and numbers, as text. */
    static Map<String, String> parseJson(String json) {
        Map<String, String> values = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9.]+|true|false))").matcher(json);
        while (m.find()) values.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        return values;
    }
}
