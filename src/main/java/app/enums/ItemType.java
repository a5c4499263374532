package app.enums;

/**
 * Row kinds of the subtopic list, as RecyclerView view types.
 */
public enum ItemType {
    ITEM(0),
    ITEM_ONGOING(1);

    public final int value;

    ItemType(int value) {
        this.value = value;
    }
}
