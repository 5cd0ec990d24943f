// Stands in for the theme store's web server (the theme.host.example URLs of the theme store): a
// small HTTP server on this machine serving the files of a folder, e.g. the store's
// constellation_theme/theme_config.json list and the themes' zips. The setting
// pref_theme_store_url points the app at it. It serves the 3D wallpaper store's
// wallpaper3d/config.json and images too (setting pref_wallpaper3d_store_url).
package com.welrovan.themestore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public final class LocalThemeStoreServer {
    private final HttpServer server;
    private final File root;

    /**
     * Serves root on the loopback address; port 0 takes any free port.
     */
    public LocalThemeStoreServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
        byte[] bytes = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
