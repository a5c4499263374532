package app.main.core.network.api;

import com.torlania.java.models.course.compiler.CompilerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The compiler service: runs a program on the server and returns its output. It shares the base URL
 * of {@link ApiService}.
 */
public interface CompilerApi {

    /** Compiles and runs {@code code} in a language and version, with {@code input} as standard input. */
    @FormUrlEncoded
    @POST("compiler/run")
    Call<CompilerResponse> compile(@Field("language") String serverLang,
                                   @Field("version") String version,
                                   @Field("input") String input,
                                   @Field("code") String code,
                                   @Field("platform") String platform);
}
