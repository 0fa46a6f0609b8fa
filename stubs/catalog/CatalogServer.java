// Stand-in for the more-games catalog web server (games-catalog.example): serves the catalog file that ships beside it
// (moregame.json) at /api/moregame on 127.0.0.1, for runs and tests. The app asks it when the system property
// "moregames.catalog" is http://127.0.0.1:<port>.
// Start: java stubs/catalog/CatalogServer.java [port, default 8765] [catalog file, default stubs/catalog/moregame.json]
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CatalogServer {

    // Serves the file as it is at each request; port 0 takes a free port (see getAddress()).
    public static HttpServer start(int port, final Path catalog) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/moregame", exchange -> {
            byte[] body = Files.readAllBytes(catalog);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path catalog = Paths.get(args.length > 1 ? args[1] : "stubs/catalog/moregame.json");
        HttpServer server = start(port, catalog);
        System.out.println("More-games catalog at http://127.0.0.1:" + server.getAddress().getPort() + "/api/moregame");
    }
}
