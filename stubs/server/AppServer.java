// Stand-in for the app's PHP server (not to be had here), see README: it answers what SplashActivity,
// SecondActivity and DownloadClickListener ask, from the files beside it (settings.txt, books.tsv, files/).
// Run on its own: java stubs/server/AppServer.java [folder] [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    public static final String ROOT = "/ncert/api/";
    public final File folder;
    public final HttpServer http;

    public AppServer(File folder, int port) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT + "ncertclass1to12.php", this::settings);
        http.createContext(ROOT + "getallbooks.php", this::books);
        http.createContext(ROOT + "admin/files/", this::file);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The settings, one "key=value" a line, as a JSON array of one-key objects in the file's order. */
    void settings(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : lines("settings.txt")) {
            int eq = line.indexOf('=');
            String value = line.substring(eq + 1);
            json.append(json.length() > 1 ? "," : "").append("{").append(quote(line.substring(0, eq))).append(":")
                    .append(value.matches("-?\\d+") ? value : quote(value)).append("}");
        }
        send(exchange, 200, json.append("]").toString());
    }

    /** The books of the posted class (std) and subject, from books.tsv: std, subject, filename, name. */
    void books(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : lines("books.tsv")) {
            String[] f = line.split("\t");
            if (f[0].equals(form.get("std")) && f[1].equals(form.get("subject"))) {
                json.append(json.length() > 1 ? "," : "").append("{\"std\":").append(quote(f[0]))
                        .append(",\"subject\":").append(quote(f[1])).append(",\"filename\":").append(quote(f[2]))
                        .append(",\"name\":").append(quote(f[3])).append("}");
            }
        }
        send(exchange, 200, json.append("]").toString());
    }

    /** A file of files/, from the offset of a "Range: bytes=N-" header when there is one (206). */
    void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring((ROOT + "admin/files/").length());
        File file = new File(new File(folder, "files"), name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "Not Found");
            return;
        }
        long length = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Long.parseLong(range.substring(6, range.length() - 1));
            if (from >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(exchange, 416, "");
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(from);
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    List<String> lines(String name) throws IOException {
        List<String> lines = Files.readAllLines(new File(folder, name).toPath(), StandardCharsets.UTF_8);
        lines.removeIf(line -> line.isEmpty() || line.startsWith("#"));
        return lines;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18452;
        new AppServer(folder, port);
        System.out.println("The app's server stand-in: http://127.0.0.1:" + port + ROOT + " serving " + folder);
    }
}
