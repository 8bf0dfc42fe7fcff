/*
 * Provider that builds one of several app-wide objects, chosen by the integer id it was created
 * with. Id 3 builds Retrofit over the client from okHttpClientProvider, and id 2 creates the
 * DownloadService API from retrofitProvider's Retrofit, so the network objects are chained through
 * the AppComponent's providers. Id 4 builds the OkHttpClient, id 0 returns the FirebaseDatabase
 * instance and id 1 a Handler. Any other id throws AssertionError.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import dagger.internal.Provider;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.database.FirebaseDatabase;

import retrofit2.Retrofit;

import api.DownloadService;

import okhttp3.OkHttpClient;

public final class SingletonProvider implements Provider {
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
                // The Handler is bound to the looper of whichever thread calls get.
                return new Handler(Looper.myLooper());
            case 0:
                return FirebaseDatabase.getInstance();
            case 3:
                OkHttpClient okHttpClient = (OkHttpClient) this.singletonC.okHttpClientProvider.get();
                Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
                // Placeholder base URL; each download call gives its whole URL.
                return new Retrofit.Builder().baseUrl("https://www.default.com/").client(okHttpClient).build();
            case 2:
                Retrofit retrofit = (Retrofit) this.singletonC.retrofitProvider.get();
                Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
                // Rejects DownloadService before create is called if it is not an interface.
                if (!DownloadService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Walks DownloadService and every interface it extends, breadth first, and throws
                // if any of them declares type parameters. If the failing type is a parent
                // interface, the message also names DownloadService.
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
                return retrofit.create(DownloadService.class);
            case 4:
                // Builds a client that retries on connection failure and has a 15-second connect
                // timeout.
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                okHttpClientBuilder.retryOnConnectionFailure(true);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkParameterIsNotNull(timeUnit, "unit");
                // 15 seconds is 15000 ms, which is within the int range and above zero, so neither
                // check below throws.
                long millis = timeUnit.toMillis(15);
                if (!(millis <= Integer.MAX_VALUE)) {
                    throw new IllegalArgumentException(("timeout".concat(" too large.").toString()).toString());
                }
                if (millis == 0) {
                    throw new IllegalArgumentException(("timeout".concat(" too small.").toString()).toString());
                }
                okHttpClientBuilder.connectTimeout(millis, TimeUnit.MILLISECONDS);
                return okHttpClientBuilder.build();
            default:
                throw new AssertionError(this.id);
        }
    }
}
