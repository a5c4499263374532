package app.main.core.network.api;

import android.os.Handler;
import android.os.Looper;

import com.torlania.java.PhApplication;

import cpp.programming.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the base URL of the string resource {@code api_base_url}, with
 * Gson for the JSON bodies.
 */
public class ApiBuilder {

    public final ApiService apiService;
    public final CompilerApi compilerApi;

    public ApiBuilder() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PhApplication.instance.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does on a device; the callers
                // update views from them.
                .callbackExecutor(mainHandler::post)
                .build();
        apiService = retrofit.create(ApiService.class);
        compilerApi = retrofit.create(CompilerApi.class);
    }
}
