/*
 * Stand-in for the content host https://novels.example (not to be had here): an HTTPS file server
 * on 127.0.0.1:443 that serves the files under stubs/novels.example and answers 404 to any other
 * path. Its key is the javax.net.ssl.keyStore that the build generates; jdk.net.hosts.file points
 * the name here, and javax.net.ssl.trustStore makes the app trust it.
 */
package example.novels;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class ContentServer {
    private static HttpsServer server;

    public static synchronized void start() throws IOException, GeneralSecurityException {
        if (server != null) return;
        final Path root = Paths.get("stubs", "novels.example").toAbsolutePath();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }
}
