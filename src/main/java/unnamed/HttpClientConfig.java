/*
 * HttpClientConfig holds the mutable settings for an HTTP client, filled with defaults in its
 * constructor and then changed field by field before use.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Fields not set in the constructor stay null: cacheProvider, dispatcher, proxySelector, toaster,
 * sslSocketFactory and trustManager. Whatever reads this config must supply or handle them.
 */
public final class HttpClientConfig {
    public TaskHolder cacheProvider;
    public List connectionSpecs;
    public ConnectionPool connectionPool;
    /**
     * Both interceptor lists are final, so callers add to them rather than replace them.
     */
    public final ArrayList interceptors;
    public ConnectionPolicy proxyAuthenticator;
    public Dispatcher dispatcher;
    public HostnameVerifier hostnameVerifier;
    public EventListenerFactory eventListenerFactory;
    public List protocols;
    public ConnectionPolicy authenticator;
    public TaskHolder networkCache;
    public CookieStore cookieJar;
    public final ArrayList networkInterceptors;
    public ProxySelector proxySelector;
    public boolean followRedirects;
    public StyleKey certificatePinner;
    public int connectTimeout;
    public GlobalSettings toaster;
    public int readTimeout;
    public SSLSocketFactory sslSocketFactory;
    public boolean followSslRedirects = true;
    public boolean retryOnConnectionFailure = true;
    public X509TrustManager trustManager;
    public ConnectionPolicy defaultAuthenticator;
    public SocketFactory socketFactory;
    public int writeTimeout;

    public long minWebSocketMessageToCompress;

    public HttpClientConfig() {
        this.authenticator = ConnectionPolicy.DEFAULT;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.proxyAuthenticator = ConnectionPolicy.FALLBACK;
        this.cookieJar = CookieStore.DEFAULT;
        this.defaultAuthenticator = ConnectionPolicy.DEFAULT;
        // Uses the JVM's default plain socket factory.
        SocketFactory socketFactoryNewInstance = SocketFactory.getDefault();
        this.socketFactory = socketFactoryNewInstance;
        this.protocols = ConnectionSpecs.DEFAULT_PROTOCOLS;
        this.connectionSpecs = ConnectionSpecs.DEFAULT_CONNECTION_SPECS;
        this.hostnameVerifier = HostnameVerifierDefaults.INSTANCE;
        this.certificatePinner = StyleKey.DEFAULT;
        // The connect, read and write timeouts all share the same default of 10000.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        // WebSocket messages shorter than this 1024 threshold are the candidates left
        // uncompressed.
        this.minWebSocketMessageToCompress = 1024L;
        this.connectionPool = new ConnectionPool(3);
        this.networkCache = new TaskHolder(9);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.eventListenerFactory = new EventListenerFactory();
        this.retryOnConnectionFailure = true;
    }
}
