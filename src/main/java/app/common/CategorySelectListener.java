package app.common;

/**
 * Told the position of the row or page the user picked.
 */
public interface CategorySelectListener {

    void onCategorySelected(int position);
}
