// Stands in for the app's remote resource server (the placeholder host res.launcher.example that
// Request's callers name): serves the files under a folder over HTTP on this machine. Point the
// "res_server_url" setting at getUrl() to have Request load from it.
package com.lib.request;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalResourceServer {
    private final File mRoot;
    private HttpServer mServer;

    public LocalResourceServer(File root) {
        this.mRoot = root;
    }

    public void start() throws IOException {
        this.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.mServer.createContext("/", this::serve);
        this.mServer.start();
    }

    public String getUrl() {
        return "http://" + this.mServer.getAddress().getHostString() + ":" + this.mServer.getAddress().getPort();
    }

    public void stop() {
        this.mServer.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(this.mRoot, exchange.getRequestURI().getPath());
        if (!file.getCanonicalPath().startsWith(this.mRoot.getCanonicalPath()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
