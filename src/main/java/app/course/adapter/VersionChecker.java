/*
 * Decides, after a remote config fetch completes, whether the course screen shows an update dialog
 * and which of its two forms is used. It does nothing when the fetch failed; otherwise it
 * activates the fetched values, reads two version strings and compares them with the running
 * version code. Any exception ends the check silently, including a value that does not parse or a
 * host that is not the course screen.
 */
package app.course.adapter;

import android.text.TextUtils;

import com.torlania.java.modules.course.CourseLearnActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class VersionChecker {

    public final UpdateHost host;

    public VersionChecker(UpdateHost host) {
        this.host = host;
    }

    public void checkForUpdate(FirebaseRemoteConfig firebaseRemoteConfig, int currentVersion, Task<?> task) {
        try {

            // Values are activated and read only after a successful fetch.
            if (!task.isSuccessful()) {
                return;
            }

            firebaseRemoteConfig.activate();

            String recommendedVersion = firebaseRemoteConfig.getString("update_recommended_version_cpp");
            String currentCompatibleVersion = firebaseRemoteConfig.getString("update_current_version_cpp");

            // No dialog is shown when the compatible version is set and not above the running one;
            // for example, a compatible version of 30 with a running version of 31 returns here.
            if (!TextUtils.isEmpty(currentCompatibleVersion) && Integer.parseInt(currentCompatibleVersion) <= currentVersion)
                return;

            boolean showUpdate;
            try {
                if (!TextUtils.isEmpty(recommendedVersion)) {
                    int compatibleVersion = Integer.parseInt(currentCompatibleVersion);
                    int maxVersion = Integer.parseInt(recommendedVersion);

                    // Passes false when the running version is below the compatible one and at
                    // least the recommended one; for example, compatible 30, recommended 25 and
                    // running 27 gives true here. An empty compatible value fails to parse, and
                    // the result is then false.
                    showUpdate = currentVersion < compatibleVersion && currentVersion >= maxVersion;
                } else {
                    showUpdate = false;
                }
            } catch (Exception ignore) {
                showUpdate = false;
            }

            if (showUpdate) {
                ((CourseLearnActivity) host).showUpdateDialog(false);
                return;
            }

            try {
                // Otherwise passes true when the running version is below the recommended one, for
                // example running 27 with recommended 40; an empty recommended value falls back to
                // the running version, so the comparison is false.
                int maxVersion = !TextUtils.isEmpty(recommendedVersion) ? Integer.parseInt(recommendedVersion) : currentVersion;
                showUpdate = currentVersion < maxVersion;
            } catch (Exception ignore) {
                showUpdate = false;
            }

            if (showUpdate) {
                ((CourseLearnActivity) host).showUpdateDialog(true);
            }

        } catch (Exception ignore) {
        }
    }

    /**
     * Declares no methods, so the check casts the host to the course screen in order to show the
     * dialog.
     */
    public interface UpdateHost {
    }
}
