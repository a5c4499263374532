package app.model;

/**
 * A message posted on the EventBus: index tells the subscriber what happened, and extras carries
 * what goes with it, if anything.
 */
public class IndexedBundle {

    public final int index;
    public Object extras;

    public IndexedBundle(int index) {
        this.index = index;
    }

    public IndexedBundle(int index, Object extras) {
        this.index = index;
        this.extras = extras;
    }
}
