/*
 * Checks that unzipping a language archive writes only inside the language's folder. An archive
 * with one inner entry and two names that climb out with .. is extracted for a reference naming
 * Lang. The inner file must hold its own name, neither escaping file may exist, and the archive
 * itself must be gone.
 */
package app.language.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torlania.java.models.language.ModelReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractionHelperTest {

    @Test
    public void entriesThatLeaveTheLanguageFolderAreRefused() throws Exception {
        File filesDir = FileUtils.getInstance().filesDir;
        File zip = new File(filesDir, "slip.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each entry's content is its own name, so a file can be checked against where it
            // landed. The third name leads to a sibling whose name starts with Lang, so checking
            // the string prefix alone would not refuse it.
            for (String name : new String[]{"pages/index.json", "../outside.txt", "../Lang-other/sibling.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }

        new ZipExtractionHelper().unzipLanguageData(zip.getPath(), new ModelReference("slip.zip", false, 1, "Lang"));

        File inside = new File(filesDir, "Lang/pages/index.json");
        assertEquals("pages/index.json", new String(Files.readAllBytes(inside.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(filesDir, "outside.txt").exists());
        assertFalse(new File(filesDir, "Lang-other/sibling.txt").exists());
        // The archive is deleted once it has been extracted.
        assertFalse(zip.exists());
    }
}
