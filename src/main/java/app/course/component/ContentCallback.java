/*
 * Bundles the owning InfoContentView, a MultiHighlightLayout and the content data so they can be
 * handed to that layout as its HighlightHost; the class adds no methods of its own.
 */
package app.course.component;

import com.torlania.java.models.course.InfoContentData;

import app.info.view.MultiHighlightLayout;

public class ContentCallback implements MultiHighlightLayout.HighlightHost {
    public final InfoContentView owner;
    public final MultiHighlightLayout highlightLayout;
    public final InfoContentData content;

    public ContentCallback(InfoContentView owner, MultiHighlightLayout highlightLayout, InfoContentData content) {
        this.owner = owner;
        this.highlightLayout = highlightLayout;
        this.content = content;
    }


}
