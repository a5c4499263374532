/*
 * Holds the program list for languageId, loading it from the repository on the first getPrograms
 * call and caching it. languageId must be set before that first call, because later calls return
 * the cached list.
 */
package program.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.programs.ModelProgram;

import app.data.realm.ProgramRepository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProgramViewModel extends ViewModel {

    public final ProgramRepository repository;
    public List<ModelProgram> programs;
    public int languageId;
    public String languageName;

    public ProgramViewModel() {
        repository = new ProgramRepository(Realm.getDefaultConfiguration());
    }

    public List<ModelProgram> getPrograms() {
        if (programs == null) {
            programs = repository.getProgramsByLanguage(languageId);
        }
        // A null result from the repository becomes an empty list, so callers never receive null.
        if (programs == null) {
            programs = new ArrayList<>();
        }
        return programs;
    }

}
