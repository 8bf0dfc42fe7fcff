package app.di;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import provider.ComponentProvider;

import httpdefaults.Defaults;

import dburl.ParsedUrl;
import dburl.UrlParser;

import android.support.v4.media.StringBuilderUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlinjvm.Intrinsics;

import preconditions.Preconditions;

import database.DatabaseComponent;
import database.DatabaseException;
import database.FirebaseDatabase;

import rest.BuiltInConverters;
import rest.CallAdapterFactory;
import rest.DefaultCallAdapterFactory;
import rest.ExecutorCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.Platform;
import rest.Retrofit;
import rest.ServiceMethodInvocationHandler;

import firebase.FirebaseApp;

import api.DownloadService;

import urls.HttpUrlCompanion;

import http.ConnectionSpec;
import http.HttpUrl;
import http.HttpUrlBuilder;
import http.OkHttpClient;
import http.OkHttpClientBuilder;

/**
 * App-wide bindings selected by id: 0 database, 1 Handler, 2 download service, 3 Retrofit, 4 HTTP
 * client.
 */
public final class SingletonProvider implements ComponentProvider {
    public final int id;

    public final AppComponent singletonC;

    public SingletonProvider(AppComponent appComponent, int i) {
        this.singletonC = appComponent;
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 1:
                // Bound to the calling thread's looper, so the first get() must happen on a looper
                // thread.
                return new Handler(Looper.myLooper());
            case 0:
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                firebaseApp.checkNotDeleted();
                String url = firebaseApp.options.databaseUrl;
                if (url == null) {
                    // derive the default database URL from the project id
                    firebaseApp.checkNotDeleted();
                    if (firebaseApp.options.projectId == null) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    StringBuilder builder = new StringBuilder("https://");
                    firebaseApp.checkNotDeleted();
                    url = StringBuilderUtils.concat(builder, firebaseApp.options.projectId, "-default-rtdb.firebaseio.com");
                }
                FirebaseDatabase firebaseDatabase;
                // Locked on the class so concurrent lookups share one instance per repo.
                synchronized (FirebaseDatabase.class) {
                    if (TextUtils.isEmpty(url)) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    DatabaseComponent databaseComponent = (DatabaseComponent) firebaseApp.get(DatabaseComponent.class);
                    Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                    ParsedUrl parsedUrl = UrlParser.parseUrl(url);
                    // Only a root URL is accepted; any path throws.
                    if (!parsedUrl.path.isEmpty()) {
                        throw new DatabaseException("Specified Database URL '" + url
                                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                + parsedUrl.path.toString());
                    }
                    firebaseDatabase = databaseComponent.get(parsedUrl.repoInfo);
                }
                return firebaseDatabase;
            case 3:
                OkHttpClient okHttpClient = (OkHttpClient) this.singletonC.clientProvider.get();
                Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
                Platform platform = Platform.INSTANCE;
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                HttpUrlCompanion httpUrlCompanion = HttpUrl.companion;
                HttpUrlBuilder httpUrlBuilder = new HttpUrlBuilder();
                // Placeholder base URL; the trailing slash is needed by the check below.
                httpUrlBuilder.parse$okhttp(null, "https://www.default.com/");
                HttpUrl baseUrl = httpUrlBuilder.build();
                List<String> pathSegments = baseUrl.pathSegments;
                if (Intrinsics.areEqual("", pathSegments.get(pathSegments.size() - 1))) {
                    Executor defaultCallbackExecutor = platform.defaultCallbackExecutor();
                    ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                    ExecutorCallAdapterFactory executorCallAdapterFactory = new ExecutorCallAdapterFactory(defaultCallbackExecutor);
                    boolean hasDefaultMethods = platform.hasDefaultMethods;
                    // Default-method support adds an extra adapter ahead of the executor one; the
                    // executor adapter is always last.
                    adapterFactories.addAll(hasDefaultMethods ? Arrays.asList(new CallAdapterFactory[]{DefaultCallAdapterFactory.INSTANCE, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
                    // Capacity: user converters plus built-ins plus optional one, e.g. 0+1+1 = 2.
                    ArrayList converters = new ArrayList(converterFactories.size() + 1 + (hasDefaultMethods ? 1 : 0));
                    converters.add(new BuiltInConverters());
                    converters.addAll(converterFactories);
                    converters.addAll(hasDefaultMethods ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
                    return new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), false);
                }
                throw new IllegalArgumentException(("baseUrl must end in /: " + baseUrl).toString());
            case 2:
                Retrofit retrofit = (Retrofit) this.singletonC.cacheProvider.get();
                Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
                if (!DownloadService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over the interface and its super-interfaces to reject generic
                // types anywhere in the hierarchy.
                ArrayDeque arrayDeque = new ArrayDeque(1);
                arrayDeque.add(DownloadService.class);
                while (!arrayDeque.isEmpty()) {
                    Class cls = (Class) arrayDeque.removeFirst();
                    if (cls.getTypeParameters().length != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Type parameters are unsupported on ");
                        sb.append(cls.getName());
                        if (cls != DownloadService.class) {
                            sb.append(" which is an interface of ");
                            sb.append(DownloadService.class.getName());
                        }
                        throw new IllegalArgumentException(sb.toString());
                    }
                    Collections.addAll(arrayDeque, cls.getInterfaces());
                }
                // Retrofit is built with false here, so methods are parsed lazily on first call.
                if (retrofit.validateEagerly) {
                    Platform servicePlatform = Platform.INSTANCE;
                    Method[] declaredMethods = DownloadService.class.getDeclaredMethods();
                    for (Method method : declaredMethods) {
                        if ((!servicePlatform.hasDefaultMethods || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            retrofit.loadServiceMethod(method);
                        }
                    }
                }
                // Calls on the proxy are routed to Retrofit's handler.
                Object newProxyInstance = Proxy.newProxyInstance(DownloadService.class.getClassLoader(), new Class[]{DownloadService.class}, new ServiceMethodInvocationHandler(retrofit));
                Intrinsics.checkExpressionValueIsNotNull(newProxyInstance, "retrofit.create(DownloadService::class.java)");
                return (DownloadService) newProxyInstance;
            case 4:
                OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
                okHttpClientBuilder.retryOnFailure = true;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkParameterIsNotNull(timeUnit, "unit");
                ConnectionSpec connectionSpec = Defaults.defaultSpec;
                // 15 s is 15000 ms, within int range and above zero, so both checks pass.
                long millis = timeUnit.toMillis(15);
                if (!(millis <= 2147483647L)) {
                    throw new IllegalArgumentException(("timeout".concat(" too large.").toString()).toString());
                }
                if (millis == 0) {
                    throw new IllegalArgumentException(("timeout".concat(" too small.").toString()).toString());
                }
                okHttpClientBuilder.connectTimeoutMillis = (int) millis;
                return new OkHttpClient(okHttpClientBuilder);
            default:
                // Unknown ids are wiring errors.
                throw new AssertionError(this.id);
        }
    }
}
