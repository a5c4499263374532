package com.torlania.java.modules.language;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Downloads the content of the selected languages in the background.
 */
public class LanguageDataDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
