/*
 * Carries a search query that ProgramListFragment applies as its list filter.
 */
package program.ui;

public class ProgramSearchEvent {

    public final String query;

    public ProgramSearchEvent(String query) {
        this.query = query;
    }
}
