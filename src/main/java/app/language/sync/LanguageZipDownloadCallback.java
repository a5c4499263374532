/*
 * Saves a downloaded language archive into a folder named after the language under the app files
 * directory, then extracts it. The body is streamed to a file named after the last segment of the
 * reference's zip path. Only after the whole body has been written and both streams closed does it
 * mark the language downloaded, start extraction and report success. Unsuccessful responses,
 * network failures and write or close errors all go to onError.
 */
package app.language.sync;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelReference;

import app.util.FileUtils;

import app.common.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LanguageZipDownloadCallback implements retrofit2.Callback<ResponseBody> {

    public final CourseSyncManager manager;
    public final ModelReference reference;
    public final Callback callback;

    public LanguageZipDownloadCallback(CourseSyncManager manager, ModelReference reference, Callback callback) {
        this.manager = manager;
        this.reference = reference;
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The language is marked downloaded and success is reported once the file is written;
            // extraction errors are only logged.
            File zipFile = null;
            // For example, a zip path "a/b/lang.zip" gives "lang.zip"; a path with no "/" is used
            // whole.
            String[] split = reference.getZipPath().split("/");
            String zipFileName = split[split.length - 1];
            File languageDir = new File(FileUtils.getInstance().filesDir, FileUtils.sanitizeName(reference.getLanguageName()));
            // mkdir creates only the final folder. If it cannot be made, createNewFile below
            // throws, and the archive is reported as not written.
            languageDir.mkdir();
            try {
                File downloadedFile = new File(languageDir, zipFileName);
                // For an existing file this returns false, and the stream below overwrites that
                // file.
                downloadedFile.createNewFile();
                InputStream zipFileInputStream = null;
                OutputStream zipFileOutputStream = null;
                boolean isWritten = false;
                try {
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    byte[] zipFileBuffer = new byte[4096];
                    int zipBytesRead;
                    ResponseBody zipFileBody = response.body();
                    zipFileBody.contentLength();
                    zipFileInputStream = zipFileBody.byteStream();
                    zipFileOutputStream = new FileOutputStream(downloadedFile);
                    while (true) {
                        zipBytesRead = zipFileInputStream.read(zipFileBuffer);
                        if (zipBytesRead == -1) {
                            break;
                        }

                        zipFileOutputStream.write(zipFileBuffer, 0, zipBytesRead);
                    }

                    zipFileOutputStream.flush();
                    // Set only after the final flush, so any read or write error leaves it false.
                    isWritten = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (zipFileInputStream != null) {
                        // A failure while closing throws to the outer catch, which leaves zipFile
                        // null and leads to onError.
                        zipFileInputStream.close();
                    }
                    if (zipFileOutputStream != null) {
                        zipFileOutputStream.close();
                    }
                }
                // Only a completely written and closed file is extracted
                if (isWritten) {
                    zipFile = downloadedFile;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (zipFile != null) {
                // The mark is made before extraction starts, in a blocking transaction on this
                // callback's thread.
                CourseSyncManager.markLanguageDownloaded(manager, reference.getLanguageId());
                ZipExtractionHelper helper = new ZipExtractionHelper();
                File finalZipFile = zipFile;
                // Extraction runs on AsyncTask's serial executor, so onSuccess fires before the
                // files are unpacked.
                AsyncTask.execute(() -> helper.unzipLanguageData(finalZipFile.getPath(), reference));
                callback.onSuccess();
            } else {
                callback.onError(new IOException("The archive " + zipFileName + " was not written"));
            }
        } else {
            callback.onError(new Exception());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        callback.onError(t);
    }
}
