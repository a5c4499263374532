/*
 * Unpacks a language archive into a folder named after the language under the app files directory,
 * then deletes the archive. Entries are read one at a time: directory entries create folders, and
 * file entries are copied with a 1 KB buffer. Any exception ends the extraction and is logged, and
 * the archive is deleted in every case.
 */
package app.language.sync;

import com.torlania.java.models.language.ModelReference;

import app.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractionHelper {

    public void unzipLanguageData(String zippedFilePath, ModelReference reference) {
        String unzippedFolderPath = new File(FileUtils.getInstance().filesDir,
                FileUtils.sanitizeName(reference.getLanguageName())).getPath();
        // The streams are closed however the extraction ends.
        try (FileInputStream fis = new FileInputStream(zippedFilePath);
             ZipInputStream zis = new ZipInputStream(fis)) {
            // Entries whose path leaves the target folder are skipped
            String canonicalFolderPath = new File(unzippedFolderPath).getCanonicalPath() + File.separator;
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(unzippedFolderPath + File.separator + ze.getName());
                // With target /files/lang, an entry "../other/a.txt" resolves to
                // /files/other/a.txt, which lacks the "/files/lang/" prefix and is skipped. The
                // trailing separator also keeps /files/langX from matching.
                if (!file.getCanonicalPath().startsWith(canonicalFolderPath)) {
                    continue;
                }
                // Parent folders are created for every kept entry, because an archive need not
                // list its directories before the files inside them.
                new File(file.getParent()).mkdirs();
                if (ze.isDirectory()) {
                    File folder = new File(unzippedFolderPath + File.separator + ze.getName());
                    if (!folder.isDirectory()) {
                        folder.mkdirs();
                    }
                    continue;
                }
                try (FileOutputStream fos = new FileOutputStream(unzippedFolderPath + File.separator + ze.getName());
                     BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    int n;
                    byte[] buffer = new byte[1024];
                    while ((n = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, n);
                    }
                    // Finishes the current entry; the next getNextEntry call then reads the
                    // following one.
                    zis.closeEntry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File zippedFile = new File(zippedFilePath);
        // Deleted whether or not extraction succeeded, so a failed unpack needs a fresh download.
        zippedFile.delete();
    }
}
