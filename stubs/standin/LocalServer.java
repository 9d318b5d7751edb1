/*
 * Stand-in for the two outside servers the app talks to: the Google Analytics collect endpoint
 * (SimpleTracker's hits) and a GeoNames-style place search (the weather location search),
 * because the real servers cannot be reached here. It listens on 127.0.0.1 only and searches a
 * small built-in list of real places.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Local HTTP server. POST /collect records each hit's body; GET /searchJSON?q=NAME&maxRows=N
 * answers places whose name contains q (case-insensitive), as GeoNames' JSON does.
 */
public class LocalServer {

    /**
     * Name, country, latitude, longitude.
     */
    private static final String[][] PLACES = {
            {"Prague", "Czechia", "50.08804", "14.42076"},
            {"Brno", "Czechia", "49.19522", "16.60796"},
            {"Ostrava", "Czechia", "49.83465", "18.28204"},
            {"Berlin", "Germany", "52.52437", "13.41053"},
            {"Munich", "Germany", "48.13743", "11.57549"},
            {"Hamburg", "Germany", "53.57532", "10.01534"},
            {"Vienna", "Austria", "48.20849", "16.37208"},
            {"Bratislava", "Slovakia", "48.14816", "17.10674"},
            {"Warsaw", "Poland", "52.22977", "21.01178"},
            {"Paris", "France", "48.85341", "2.3488"},
            {"Paris", "United States", "33.66094", "-95.55551"},
            {"Lyon", "France", "45.74846", "4.84671"},
            {"London", "United Kingdom", "51.50853", "-0.12574"},
            {"London", "Canada", "42.98339", "-81.23304"},
            {"Manchester", "United Kingdom", "53.48095", "-2.23743"},
            {"Dublin", "Ireland", "53.33306", "-6.24889"},
            {"Madrid", "Spain", "40.4165", "-3.70256"},
            {"Barcelona", "Spain", "41.38879", "2.15899"},
            {"Lisbon", "Portugal", "38.71667", "-9.13333"},
            {"Rome", "Italy", "41.89193", "12.51133"},
            {"Milan", "Italy", "45.46427", "9.18951"},
            {"Amsterdam", "Netherlands", "52.37403", "4.88969"},
            {"Brussels", "Belgium", "50.85045", "4.34878"},
            {"Stockholm", "Sweden", "59.32938", "18.06871"},
            {"Oslo", "Norway", "59.91273", "10.74609"},
            {"New York City", "United States", "40.71427", "-74.00597"},
            {"Los Angeles", "United States", "34.05223", "-118.24368"},
            {"San Francisco", "United States", "37.77493", "-122.41942"},
            {"Toronto", "Canada", "43.70011", "-79.4163"},
            {"S\u00e3o Paulo", "Brazil", "-23.5475", "-46.63611"},
            {"Tokyo", "Japan", "35.6895", "139.69171"},
            {"Sydney", "Australia", "-33.86785", "151.20732"},
            {"Cape Town", "South Africa", "-33.92584", "18.42322"}
    };

    private final HttpServer mServer;
    private final List<String> mHits = new ArrayList<>();
    private final AtomicInteger mSearchCount = new AtomicInteger();
    private volatile boolean mPrintHits;

    private LocalServer(HttpServer server) {
        mServer = server;
    }

    /**
     * Starts the server on 127.0.0.1 at port (0: any free port).
     */
    public static LocalServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final LocalServer localServer = new LocalServer(server);
        server.createContext("/collect", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                localServer.handleCollect(exchange);
            }
        });
        server.createContext("/searchJSON", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                localServer.handleSearch(exchange);
            }
        });
        server.start();
        return localServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /**
     * Bodies received at POST /collect, in order.
     */
    public List<String> hits() {
        synchronized (mHits) {
            return new ArrayList<>(mHits);
        }
    }

    /**
     * Searches answered so far.
     */
    public int searchCount() {
        return mSearchCount.get();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handleCollect(HttpExchange exchange) throws IOException {
        // Unlike the Measurement Protocol collect endpoint, which also takes hits by GET, this
        // stub accepts only POST and stores each body as it comes, without checking its
        // parameters.
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            respond(exchange, 405, "text/plain", "POST only");
            return;
        }
        String body = readBody(exchange.getRequestBody());
        synchronized (mHits) {
            mHits.add(body);
        }
        if (mPrintHits) {
            System.out.println("hit: " + body);
        }
        respond(exchange, 200, "text/plain", "");
    }

    private void handleSearch(HttpExchange exchange) throws IOException {
        if (!"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
            respond(exchange, 405, "text/plain", "GET only");
            return;
        }
        // Only q and maxRows are read; any other parameter, such as the account name GeoNames
        // requires, is ignored, so a request GeoNames would refuse still gets results here.
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String q = params.containsKey("q") ? params.get("q").trim().toLowerCase(Locale.ROOT) : "";
        int maxRows = 10;
        if (params.containsKey("maxRows")) {
            try {
                maxRows = Integer.parseInt(params.get("maxRows").trim());
            } catch (NumberFormatException e) {
                respond(exchange, 400, "text/plain", "maxRows must be a number");
                return;
            }
        }
        mSearchCount.incrementAndGet();
        int total = 0;
        StringBuilder geonames = new StringBuilder();
        for (String[] place : PLACES) {
            // Matching is a case-insensitive substring test on the name alone, rather than
            // GeoNames' own search: "par" finds both Paris rows (total 2), an empty q finds
            // nothing, and total still counts matches past maxRows.
            if (!q.isEmpty() && place[0].toLowerCase(Locale.ROOT).contains(q)) {
                if (total < maxRows) {
                    if (geonames.length() > 0) {
                        geonames.append(',');
                    }
                    geonames.append("{\"name\":").append(quote(place[0]))
                            .append(",\"countryName\":").append(quote(place[1]))
                            .append(",\"lat\":").append(quote(place[2]))
                            .append(",\"lng\":").append(quote(place[3])).append('}');
                }
                total++;
            }
        }
        String json = "{\"totalResultsCount\":" + total + ",\"geonames\":[" + geonames + "]}";
        if (mPrintHits) {
            System.out.println("search: q=" + q + " -> " + total);
        }
        respond(exchange, 200, "application/json; charset=UTF-8", json);
    }

    private static void respond(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        in.close();
        return buffer.toString("UTF-8");
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
            String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
            params.put(key, value);
        }
        return params;
    }

    /**
     * A JSON string literal.
     */
    private static String quote(String text) {
        StringBuilder builder = new StringBuilder("\"");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                builder.append('\\').append(c);
            } else if (c < 0x20) {
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.append('"').toString();
    }

    /**
     * Runs the server on the given port (default 8080) and prints each hit and search.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer server = start(port);
        server.mPrintHits = true;
        System.out.println("LocalServer listening at " + server.baseUrl());
    }
}
