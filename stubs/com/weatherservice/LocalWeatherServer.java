// Stands in for the outside weather service the weather clock asks (com.weather.widget): a small
// HTTP server on this machine answering GET /forecast?city=NAME with the forecast JSON that
// WeatherParser reads. It serves the forecasts put into it; an empty city gets the first one.
package com.weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalWeatherServer {
    private final HttpServer server;
    private final Map<String, String> forecasts = new LinkedHashMap<>();

    /**
     * Listens on the loopback address; port 0 takes any free port.
     */
    public LocalWeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public synchronized void put(String city, String country, int temp, int high, int low, String condition) throws JSONException {
        forecasts.put(city, new JSONObject().put("city", city).put("country", country).put("temp", temp)
                .put("high", high).put("low", low).put("condition", condition).toString());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String city = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.startsWith("city=")) {
            city = URLDecoder.decode(query.substring(5), "UTF-8");
        }
        String body;
        synchronized (this) {
            body = city.isEmpty() && !forecasts.isEmpty() ? forecasts.values().iterator().next() : forecasts.get(city);
        }
        byte[] bytes = (body == null ? "{\"error\":\"unknown city\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
