// Local stand-in for the app's config, country look-up (ip-api.com) and CDN servers.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.*;

public class StubServer {
    static final Path DIR = Paths.get("stubs/server"), FILES = DIR.resolve("files").toAbsolutePath().normalize();

    public static void main(String[] a) throws Exception {
        String jks = a.length > 0 ? a[0] : "target/stubs/server.jks";
        char[] pw = (a.length > 1 ? a[1] : "changeit").toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(jks), pw), pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("stub server up on 127.0.0.1:80 and :443");
    }

    static void handle(HttpExchange x) throws IOException {
        try (x) {
            // Raw target, not getPath(): "//a/b" would otherwise parse as authority "a".
            String raw = x.getRequestURI().toString().replaceFirst("[?#].*", "").replaceFirst("^[a-z]+://[^/]*", "");
            String path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceAll("/+", "/");
            boolean head = "HEAD".equals(x.getRequestMethod());
            if (path.equals("/json")) {
                // Returns only countryCode, looked up in countries.txt with US as the default,
                // whereas ip-api.com's /json geolocates the caller and also returns fields such as
                // status, country and city.
                byte[] b = ("{\"countryCode\":\"" + country(x.getRemoteAddress().getAddress().getHostAddress()) + "\"}").getBytes("UTF-8");
                send(x, 200, "application/json", head ? -1 : b.length);
                if (!head) x.getResponseBody().write(b);
                return;
            }
            Path f = FILES.resolve(path.substring(1)).normalize();
            if (!f.startsWith(FILES) || !Files.isRegularFile(f)) {
                send(x, 404, "text/plain", -1);
                return;
            }
            String n = f.getFileName().toString();
            String type = n.endsWith(".png") ? "image/png" : n.endsWith(".json") || !n.contains(".") ? "application/json" : "application/octet-stream";
            send(x, 200, type, head ? -1 : Files.size(f));
            if (!head) Files.copy(f, x.getResponseBody());
        }
    }

    static void send(HttpExchange x, int code, String type, long len) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, len);
    }

    // countries.txt: "address-or-prefix CODE" per line, # comments; longest matching prefix wins. Re-read each call.
    static String country(String ip) throws IOException {
        String best = "", code = "US";
        for (String l : Files.readAllLines(DIR.resolve("countries.txt"))) {
            String[] p = l.trim().split("\\s+");
            if (p.length < 2 || p[0].startsWith("#")) continue;
            if (ip.startsWith(p[0]) && p[0].length() > best.length()) { best = p[0]; code = p[1]; }
        }
        return code;
    }
}
