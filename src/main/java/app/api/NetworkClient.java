package app.api;

import app.interceptor.CookieInterceptor;
import app.interceptor.ErrorInterceptor;
import app.interceptor.HeaderInterceptor;
import app.interceptor.PauseInterceptor;
import app.interceptor.SessionInterceptor;
import app.store.Store;

import g9.B_2;
import g9.D_2;
import g9.w_2;
import g9.z_2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Purpose:
 *			Creates the HTTP client and the Retrofit instances for a server base URL.
 */
public final class NetworkClient {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {}

		/**
		 * Requests without a Store tag are logged to the default Store instead of being dropped.
		 */
		public final Function1 loggerFor(B_2 request) {
			Intrinsics.checkNotNullParameter(request, "request");
			Store store = (Store) request.i(Store.class);
			Store target = store == null ? Store.Companion.getDefault() : store;
			return new LogSink(target);
		}

		public final CookieStore getCookieStore() {
			return NetworkClient.access$getCookieStore$cp();
		}
	}

	/**
	 * These three are static, so every NetworkClient shares the same logging interceptor, cookie
	 * handling and cookie store.
	 */
	private static final w_2 interceptor = chain -> logRequest(chain);
	private static final CookieInterceptor cookieJar = new CookieInterceptor();
	private static final CookieStore cookieStore = new CookieStore();

	private final Function0 clientFactory;
	private final Function1 endpointsFactory;

	/**
	 * Creates a new instance of NetworkClient with a lazily built HTTP client and a Retrofit factory.
	 *
	 * @param baseUrl The base URL for the API endpoint
	 * @param debugMode Whether the additional interceptors are added to the client
	 */
	public NetworkClient(String baseUrl, boolean debugMode) {
		Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");

		// The client is built only when the factory is invoked, so each invoke yields a new client
		// over the shared cookie store.
		final class ClientBuilder extends Lambda implements Function0 {
			ClientBuilder() {
				super(0);
			}

			@Override
			public final z_2 invoke() {
				z_2.a_2 clientBuilder = new z_2.a_2();
				// The cookie store is installed before the interceptors so every client sees the
				// same session cookies.
				clientBuilder.d(NetworkClient.Companion.getCookieStore());
				clientBuilder.a(new HeaderInterceptor());
				NetworkClient.access$addDebugInterceptors(NetworkClient.this, debugMode, clientBuilder);
				NetworkClient.access$applyTimeouts(NetworkClient.this, clientBuilder);
				NetworkClient.access$configureExtra(NetworkClient.this, clientBuilder);
				return clientBuilder.b();
			}
		}

		this.clientFactory = new ClientBuilder();

		JsonClientFactory clientBuilder = new JsonClientFactory(baseUrl);
		this.endpointsFactory = clientBuilder;
	}

	public NetworkClient(String baseUrl, boolean debugMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// When bit 2 is set, debugMode is forced to true, which adds the session, pause and error
		// interceptors.
		this(baseUrl, (mask & 2) != 0 ? true : debugMode);
	}

	public static final CookieStore access$getCookieStore$cp() {
		return cookieStore;
	}

	public static final void access$configureExtra(NetworkClient client, z_2.a_2 clientBuilder) {
		client.configureExtra(clientBuilder);
	}

	public static final void access$addDebugInterceptors(NetworkClient client, boolean debugMode, z_2.a_2 clientBuilder) {
		client.addDebugInterceptors(debugMode, clientBuilder);
	}

	public static final void access$applyTimeouts(NetworkClient client, z_2.a_2 clientBuilder) {
		client.applyTimeouts(clientBuilder);
	}

	/**
	 * A fresh logging interceptor is built for each request so the log goes to that request's
	 * Store.
	 */
	private static final D_2 logRequest(w_2.a_2 chain) {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Function1 logger = Companion.loggerFor(chain.d());
		t9.a_2 loggingInterceptor = new t9.a_2(new LoggerWrapper(logger));
		t9.a_2.a_3 level;
		try {
			// The level is looked up by name; if the lookup throws, BASIC is used anyway, so
			// logging never fails a request.
			level = t9.a_2.a_3.valueOf("BASIC");
		} catch (Throwable e) {
			F9.a_2.a.n("Invalid http logging level, using HttpLoggingInterceptor.Level.BASIC");
			level = t9.a_2.a_3.BASIC;
		}
		loggingInterceptor.c(level);
		return loggingInterceptor.a(chain);
	}

	public final Function0 getClientFactory() {
		return this.clientFactory;
	}

	private final void addDebugInterceptors(boolean debugMode, z_2.a_2 clientBuilder) {
		if (debugMode) {
			clientBuilder.a(new SessionInterceptor());
			clientBuilder.a(new PauseInterceptor());
			clientBuilder.a(new ErrorInterceptor());
		}
	}

	private final void configureExtra(z_2.a_2 clientBuilder) {
	}

	/**
	 * The same timeout value in milliseconds is applied to all three client timeouts.
	 */
	private final void applyTimeouts(z_2.a_2 clientBuilder) {
		Timeouts instance = Timeouts.INSTANCE;
		long timeoutMillis = instance.getTimeoutMillis();
		TimeUnit unit = TimeUnit.MILLISECONDS;
		clientBuilder.c(timeoutMillis, unit);
		clientBuilder.I(instance.getTimeoutMillis(), unit);
		clientBuilder.J(instance.getTimeoutMillis(), unit);
	}

	public final Object createService(z_2 client, Class endpoints) {
		Intrinsics.checkNotNullParameter(client, "client");
		Intrinsics.checkNotNullParameter(endpoints, "endpoints");
		// Each call builds a new Retrofit instance for the given client before creating the
		// service.
		return ((D9.u_2) endpointsFactory.invoke(client)).b(endpoints);
	}
}
