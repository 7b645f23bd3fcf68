/*
 * Builds OkHttp clients and Retrofit services for one server base URL. Each call of the client
 * factory makes a new OkHttpClient with the shared cookie store, the header interceptor, the
 * optional session, pause and error interceptors, a per-request logging interceptor and the shared
 * timeouts. createService then wraps a given client in a fresh Retrofit instance and creates the
 * endpoint interface. The cookie store and logging interceptor are static, so every client from
 * every instance shares them.
 */
package app.api;

import app.interceptor.CookieInterceptor;
import app.interceptor.ErrorInterceptor;
import app.interceptor.HeaderInterceptor;
import app.interceptor.PauseInterceptor;
import app.interceptor.SessionInterceptor;
import app.store.Store;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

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
		 * Routes log lines to the Store tagged on the request, or to the default Store when the
		 * request carries none.
		 */
		public final Function1 loggerFor(Request request) {
			Intrinsics.checkNotNullParameter(request, "request");
			Store store = (Store) request.tag(Store.class);
			Store target = store == null ? Store.Companion.getDefault() : store;
			return new LogSink(target);
		}

		public final CookieStore getCookieStore() {
			return NetworkClient.access$getCookieStore$cp();
		}
	}

	/**
	 * A static lambda added to every client. It builds a new logging interceptor on each request,
	 * so output goes to that request's Store.
	 */
	private static final Interceptor interceptor = chain -> logRequest(chain);
	private static final CookieInterceptor cookieJar = new CookieInterceptor();
	/**
	 * Created when the class loads, which reads and decodes the stored cookies once.
	 */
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

		// Interceptors run in the order added: headers first, then the optional three, then
		// logging. The log therefore shows the request after those changes.
		final class ClientBuilder extends Lambda implements Function0 {
			ClientBuilder() {
				super(0);
			}

			@Override
			public final OkHttpClient invoke() {
				OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
				clientBuilder.cookieJar(NetworkClient.Companion.getCookieStore());
				clientBuilder.addInterceptor(new HeaderInterceptor());
				NetworkClient.access$addDebugInterceptors(NetworkClient.this, debugMode, clientBuilder);
				clientBuilder.addInterceptor(interceptor);
				NetworkClient.access$applyTimeouts(NetworkClient.this, clientBuilder);
				NetworkClient.access$configureExtra(NetworkClient.this, clientBuilder);
				return clientBuilder.build();
			}
		}

		this.clientFactory = new ClientBuilder();

		JsonClientFactory clientBuilder = new JsonClientFactory(baseUrl);
		this.endpointsFactory = clientBuilder;
	}

	/**
	 * Bit 2 of mask selects true for debugMode. Example: mask 2 with false still yields true,
	 * while mask 0 keeps the passed value.
	 */
	public NetworkClient(String baseUrl, boolean debugMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this(baseUrl, (mask & 2) != 0 ? true : debugMode);
	}

	public static final CookieStore access$getCookieStore$cp() {
		return cookieStore;
	}

	public static final void access$configureExtra(NetworkClient client, OkHttpClient.Builder clientBuilder) {
		client.configureExtra(clientBuilder);
	}

	public static final void access$addDebugInterceptors(NetworkClient client, boolean debugMode, OkHttpClient.Builder clientBuilder) {
		client.addDebugInterceptors(debugMode, clientBuilder);
	}

	public static final void access$applyTimeouts(NetworkClient client, OkHttpClient.Builder clientBuilder) {
		client.applyTimeouts(clientBuilder);
	}

	private static final Response logRequest(Interceptor.Chain chain) throws java.io.IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Function1 logger = Companion.loggerFor(chain.request());
		// The wrapper adapts the LogSink function to the Logger interface the interceptor needs.
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggerWrapper(logger));
		HttpLoggingInterceptor.Level level;
		try {
			// The level is looked up by name; any failure falls back to BASIC, which logs request
			// and response lines only.
			level = HttpLoggingInterceptor.Level.valueOf("BASIC");
		} catch (Throwable e) {
			timber.log.Timber.Forest.v("Invalid http logging level, using HttpLoggingInterceptor.Level.BASIC");
			level = HttpLoggingInterceptor.Level.BASIC;
		}
		loggingInterceptor.setLevel(level);
		// Delegating to intercept runs the rest of the chain inside the logging interceptor and
		// returns its response.
		return loggingInterceptor.intercept(chain);
	}

	public final Function0 getClientFactory() {
		return this.clientFactory;
	}

	private final void addDebugInterceptors(boolean debugMode, OkHttpClient.Builder clientBuilder) {
		if (debugMode) {
			clientBuilder.addInterceptor(new SessionInterceptor());
			clientBuilder.addInterceptor(new PauseInterceptor());
			clientBuilder.addInterceptor(new ErrorInterceptor());
		}
	}

	private final void configureExtra(OkHttpClient.Builder clientBuilder) {
	}

	/**
	 * All three timeouts use the same Timeouts value, 30000 ms, read at each client build.
	 */
	private final void applyTimeouts(OkHttpClient.Builder clientBuilder) {
		Timeouts instance = Timeouts.INSTANCE;
		long timeoutMillis = instance.getTimeoutMillis();
		TimeUnit unit = TimeUnit.MILLISECONDS;
		clientBuilder.connectTimeout(timeoutMillis, unit);
		clientBuilder.readTimeout(instance.getTimeoutMillis(), unit);
		clientBuilder.writeTimeout(instance.getTimeoutMillis(), unit);
	}

	public final Object createService(OkHttpClient client, Class endpoints) {
		Intrinsics.checkNotNullParameter(client, "client");
		Intrinsics.checkNotNullParameter(endpoints, "endpoints");
		// Each call builds a new Retrofit through endpointsFactory around the given client; the
		// cast relies on JsonClientFactory returning Retrofit.
		return ((retrofit2.Retrofit) endpointsFactory.invoke(client)).create(endpoints);
	}
}
