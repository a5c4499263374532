/*
 * Handles the result of a Retrofit request for certificate links. On any response it first hides
 * the activity's progress indicator. It then passes either the PDF link or the image link from the
 * body to the activity, as chosen by the isPdf flag given at construction. A network failure, or
 * an exception thrown while opening the link, shows a generic error alert instead.
 */
package profile.certificates;

import androidx.annotation.NonNull;

import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateDownloadCallback implements Callback<ModelCertificateDownload> {

    public final ProfileActivity activity;
    /**
     * Fixed for each request: true opens the PDF link and false opens the image link.
     */
    public final boolean isPdf;

    public CertificateDownloadCallback(ProfileActivity activity, boolean isPdf) {
        this.activity = activity;
        this.isPdf = isPdf;
    }

    @Override
    public void onResponse(@NonNull Call<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
        activity.hideProgress();
        ModelCertificateDownload certificateDownload = response.body();
        // A null body, such as one from a non-2xx status, ends here with only the progress
        // indicator hidden.
        if (certificateDownload != null) {
            try {
                if (isPdf) {
                    activity.openCertificatePdf(certificateDownload.getCertpdflink());
                } else {
                    activity.openCertificateImage(certificateDownload.getCertimagelink());
                }
            } catch (Exception e) {
                SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
        activity.hideProgress();
        t.printStackTrace();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }
}
