/*
 * Renders a lesson screen from a list of content items. It adds headers, images, code, output,
 * highlighted paragraphs and step-by-step bullet or numbered lists into a scrolling column.
 * bindData sorts the items by display order, then either adds them all at once when the bottom bar
 * is hidden or calls renderNextContent, which adds one display-order group per call. Later groups
 * come from the continue button or a confirmed single tap on the scroll area, both through
 * advance. While a list is on screen, advance reveals that list's next item instead, and once all
 * content is shown the next button replaces continue and reports completion. Paragraph touches set
 * tapPending so the shared gesture detector plays that paragraph's audio instead of advancing.
 */
package app.course.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.modules.course.FullScreenViewActivity;

import cpp.programming.R;

import app.common.GlideRequest;
import app.util.PrefsStore;
import app.info.model.InfoComponent;
import app.info.model.InfoContentType;
import app.info.view.MultiHighlightLayout;

import app.common.GlideApp;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class InfoContentView extends InfoComponent<ModelScreensContent>
        implements MultiHighLightTextView.OnMultiHighLightEventListener {

    /**
     * Created in initViews and used by addContent, so initViews must run before any content is
     * added.
     */
    public LayoutInflater inflater;
    /**
     * Wrap-content, start-aligned params used when adding each list layout to contentLayout.
     */
    public LinearLayout.LayoutParams childParams;

    public ScrollView scrollContainer;
    public ViewGroup contentLayout;
    public Button continueButton;
    public FrameLayout actionLayout;
    public LinearLayout loadingLayout;
    public Button nextButton;
    public FrameLayout bottomView;

    /**
     * Content items sorted by display order in bindData; null until bindData runs.
     */
    public List<InfoContentData> infoContents;
    /**
     * Index of the next item to add; it only grows here and equals infoContents.size() once
     * everything has been added.
     */
    public int renderIndex = 0;
    /**
     * Set once any bullet or numbered list is added and never cleared in this class; while true,
     * continue and taps reveal list items, and renderNextContent does not show the next button.
     */
    public boolean bulletsActive = false;
    /**
     * When true, the next renderNextContent call adds nothing and only resets this flag, showing
     * the next button first if every item has already been added.
     */
    public boolean skipRender = false;
    /**
     * Host of the most recently added list; a later list replaces it, so advance only steps
     * through the last list.
     */
    public MultiHighlightLayout.HighlightHost callback;
    /**
     * Field initializers run after super(context), so getContext() is already set here. The scroll
     * container and paragraph touch handlers share this one detector.
     */
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new TapListener());
    /**
     * Armed by a paragraph touch so that the next confirmed single tap plays pendingAudio instead
     * of advancing; that tap clears it.
     */
    public boolean tapPending = false;
    public String pendingAudio = "";

    public InfoContentView(Context context) {
        super(context);
    }

    // Shows the loaded image and opens it full screen when the first view is clicked
    public static void showImageContent(InfoContentView infoView, String imageUrl, ImageView imageView,
                                       ImageView iconView, ShimmerFrameLayout shimmer, boolean isGif) {
        // Swaps the shimmer placeholder for the image and its full-screen icon.
        imageView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // The click starts FullScreenViewActivity from the host view's context, passing the URL
        // and the GIF flag as extras.
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(infoView.getContext(), FullScreenViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", imageUrl);
            bundle.putBoolean("isGif", isGif);
            intent.putExtras(bundle);
            infoView.getContext().startActivity(intent);
        });
    }

    /**
     * Does nothing when the bottom bar is hidden; otherwise the scroll is posted so it runs after
     * the current work on the UI thread rather than during an add.
     */
    public static void scrollToBottom(InfoContentView infoView) {
        if (!infoView.bottomHidden) {
            infoView.scrollContainer.post(() -> infoView.scrollContainer
                    .smoothScrollTo(0, infoView.scrollContainer.getBottom()));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        inflater = LayoutInflater.from(getContext());
        childParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childParams.gravity = Gravity.START;

        // Clearing first keeps a repeated call from stacking a second copy of the layout.
        removeAllViews();
        inflater.inflate(R.layout.comp_view_info_content, this);

        scrollContainer = findViewById(R.id.scroll_container);
        contentLayout = findViewById(R.id.layout_content);
        continueButton = findViewById(R.id.button_continue);
        actionLayout = findViewById(R.id.layout_action);
        loadingLayout = findViewById(R.id.layout_loading);
        nextButton = findViewById(R.id.button_next);
        // Both buttons go to onClick, which tells them apart by identity.
        continueButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Every touch on the scroll area goes to the shared detector; a confirmed single tap there
        // with no paragraph tap pending calls advance.
        scrollContainer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        bottomView = findViewById(R.id.view_bottom);
    }

    public final void addContent(final InfoContentData content) {
        // Picks one view per content type; types that reach default add nothing.
        switch (InfoContentType.fromLabel(content.getType())) {
            case TYPE_HTEXTHEADER:
                TextView headerText = (TextView) inflater
                        .inflate(R.layout.comp_child_header_text_info, contentLayout, false);
                headerText.setText(content.getData());
                contentLayout.addView(headerText);
                break;
            case TYPE_GIF:
            case TYPE_IMG:
                FrameLayout imageLayout = (FrameLayout) inflater
                        .inflate(R.layout.comp_child_image_info, contentLayout, false);
                ImageView mainImage = imageLayout.findViewById(R.id.img_main);
                ImageView fullScreenIcon = imageLayout.findViewById(R.id.ivFullScreen);
                ShimmerFrameLayout shimmerLayout = imageLayout.findViewById(R.id.shimmer_view);
                contentLayout.addView(imageLayout);

                // GIF and still images share one layout but load through separate Glide pipelines,
                // each with its own listener.
                if (content.getType().equals(InfoContentType.TYPE_GIF.label)) {
                    String imageUrl = content.getUrl();
                    GlideRequest request = GlideApp.with(getContext()).asGif();
                    request.load(imageUrl);
                    // With paid access the transformed resource is cached on disk; otherwise the
                    // request keeps Glide's default cache strategy.
                    RequestBuilder builder = PrefsStore.hasPaidAccess() ? request.diskCacheStrategy(DiskCacheStrategy.RESOURCE) : request;
                    GifImageListener listener = new GifImageListener(
                            this,
                            imageUrl,
                            mainImage,
                            fullScreenIcon,
                            shimmerLayout);
                    builder.listener(listener);
                    builder.into(mainImage);
                } else {
                    String imageUrl = content.getUrl();
                    GlideRequest request = GlideApp.with(getContext()).asBitmap();
                    request.load(imageUrl);
                    RequestBuilder builder = PrefsStore.hasPaidAccess() ? request.diskCacheStrategy(DiskCacheStrategy.RESOURCE) : request;
                    BitmapImageListener listener = new BitmapImageListener(
                            this,
                            imageUrl,
                            mainImage,
                            fullScreenIcon,
                            shimmerLayout);
                    builder.listener(listener);
                    builder.into(mainImage);
                }
                break;
            case TYPE_CODE:
                CodeHighlighterEditText codeText = (CodeHighlighterEditText) inflater
                        .inflate(R.layout.comp_child_code_question_view, contentLayout, false);
                codeText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTopBannerBgDN));
                // The highlighter gets the screen's language except for javascript, where
                // setLanguage is not called.
                if (!getLanguage().equalsIgnoreCase("javascript")) {
                    codeText.setLanguage(getLanguage());
                }
                codeText.setText(content.getCode());
                contentLayout.addView(codeText);
                break;
            case TYPE_OUTPUT:
                OutputView outputView = new OutputView(getContext());
                outputView.showOutput(content.getData());
                contentLayout.addView(outputView);
                break;
            case TYPE_MULTIHIGHLIGHTTEXT:
                MultiHighLightTextView textParagraph = (MultiHighLightTextView) inflater
                        .inflate(R.layout.comp_child_multihighlight_info, contentLayout, false);
                // The paragraph carries its highlight spans; highlight and link clicks come back
                // to onHighlightClick and onLinkClick.
                textParagraph.setHighlightText(content.getData(), content.getHighlightData());
                textParagraph.setOnMultiHighLightEventListener(this);
                // With the bottom bar hidden, the paragraph gets a card background.
                if (bottomHidden) {
                    textParagraph.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBannerCardBgDN));
                }

                contentLayout.addView(textParagraph);
                // The paragraph's audio is requested as soon as it is added.
                if (infoEventListener != null) {
                    infoEventListener.playAudio(content.getAudio());
                }
                // Touches arm tapPending with this paragraph's audio and go to the shared
                // detector, so a confirmed single tap replays it.
                textParagraph.setOnTouchListener((view, event) -> onAudioTouch(content.getAudio(), event));
                break;
            case TYPE_TXTPNUMBER:
            case TYPE_TXTPBULLETS:
                // From here on, advance reveals list items; continue is shown and next hidden for
                // as long as the list has items left.
                bulletsActive = true;
                continueButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
                MultiHighlightLayout multiHighlightLayout = new MultiHighlightLayout(
                        getContext());

                // The host ties the list layout back to this view; advance casts callback to
                // ContentCallback to reach the layout and its owner.
                callback = new ContentCallback(this, multiHighlightLayout, content);
                multiHighlightLayout.setMultiHighLightEventListener(this);
                multiHighlightLayout.content = content;
                multiHighlightLayout.host = callback;
                multiHighlightLayout.eventListener = infoEventListener;
                multiHighlightLayout.removeAllViews();
                multiHighlightLayout.setOrientation(LinearLayout.VERTICAL);
                // itemViews and itemTexts are built fresh for this content and stay aligned with
                // the list order.
                multiHighlightLayout.itemViews = new ArrayList<>();

                // Items are created hidden; showNext() reveals them one by one
                if (multiHighlightLayout.content.getType().equalsIgnoreCase(InfoContentType.TYPE_TXTPBULLETS.label)) {
                    // next() is called before the loop, so the list must hold at least one item.
                    // The iterator walks the same list in step with the loop, so each item is
                    // compared with its own entry and gets that entry's highlight data.
                    Iterator<ListHighlightData> iterator = multiHighlightLayout.content.getListHighlightData().iterator();
                    ListHighlightData highlight = iterator.next();
                    multiHighlightLayout.itemTexts = new ArrayList<>();
                    for (ListHighlightData item : multiHighlightLayout.content.getListHighlightData()) {
                        String itemText = item.getData();
                        multiHighlightLayout.itemTexts.add(itemText);
                        View itemView = LayoutInflater.from(multiHighlightLayout.getContext())
                                .inflate(R.layout.comp_child_text_bullet_info, multiHighlightLayout, false);
                        MultiHighLightTextView bulletText = itemView.findViewById(R.id.text_bullet_point);
                        if (itemText.equals(highlight.getData())) {
                            bulletText.setHighlightText(highlight.getData(), highlight.getHighlightData());
                            if (iterator.hasNext()) {
                                highlight = iterator.next();
                            }
                        } else {
                            bulletText.setHighlightText(itemText, null);
                        }
                        // Highlight clicks inside an item go to the list layout's own listener
                        // rather than to this view.
                        bulletText.setOnMultiHighLightEventListener(multiHighlightLayout.highlightListener);
                        // Item touches are forwarded with that item's own data; host was assigned
                        // just above from callback.
                        if (multiHighlightLayout.host != null) {
                            ListHighlightData touchHighlight = item;
                            bulletText.setOnTouchListener((touchedView, event) ->
                                    multiHighlightLayout.onItemTouch(touchHighlight, touchedView, event));
                        }
                        // Each item starts hidden; the showNext() call after the loop reveals the
                        // first one.
                        itemView.setVisibility(View.GONE);
                        multiHighlightLayout.itemViews.add(itemView);
                        multiHighlightLayout.addView(itemView);
                    }
                } else {
                    Iterator<ListHighlightData> iterator = multiHighlightLayout.content.getListHighlightData().iterator();
                    ListHighlightData highlight = iterator.next();
                    multiHighlightLayout.itemTexts = new ArrayList<>();
                    List<ListHighlightData> highlights = multiHighlightLayout.content.getListHighlightData();
                    for (int index = 0; index < highlights.size(); index++) {
                        String itemText = highlights.get(index).getData();
                        multiHighlightLayout.itemTexts.add(itemText);
                        View itemView = LayoutInflater.from(multiHighlightLayout.getContext())
                                .inflate(R.layout.comp_child_text_number_info, multiHighlightLayout, false);
                        TextView numberText = itemView.findViewById(R.id.text_number);
                        // Numbers start at 1, so the item at index 2 reads "3.".
                        numberText.setText(String.format("%s.", String.valueOf(index + 1)));
                        MultiHighLightTextView bulletText = itemView.findViewById(R.id.text_bullet_point);
                        if (itemText.equals(highlight.getData())) {
                            bulletText.setHighlightText(highlight.getData(), highlight.getHighlightData());
                            if (iterator.hasNext()) {
                                highlight = iterator.next();
                            }
                        } else {
                            bulletText.setHighlightText(itemText, null);
                        }
                        bulletText.setOnMultiHighLightEventListener(multiHighlightLayout.highlightListener);
                        if (multiHighlightLayout.host != null && highlight != null) {
                            ListHighlightData touchHighlight = highlights.get(index);
                            bulletText.setOnTouchListener((touchedView, event) ->
                                    multiHighlightLayout.onItemTouch(touchHighlight, touchedView, event));
                        }
                        itemView.setVisibility(View.GONE);
                        multiHighlightLayout.itemViews.add(itemView);
                        multiHighlightLayout.addView(itemView);
                    }
                }
                // Reveals the first item before the list is attached; each later advance reveals
                // one more.
                multiHighlightLayout.showNext();
                contentLayout.addView(multiHighlightLayout, childParams);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the next run of items that share one display order, and decides when the next button
     * replaces continue.
     */
    public void renderNextContent() {
        // When at most the last item remains, next is shown up front unless a list is active; with
        // skipRender set, this happens only if nothing remains.
        if (renderIndex == infoContents.size() - 1
                || renderIndex == infoContents.size()) {
            if (skipRender) {
                if (renderIndex == infoContents.size()) {
                    if (!bulletsActive) {
                        showNextButton();
                    }
                }
            } else {
                if (!bulletsActive) {
                    showNextButton();
                }
            }
        }

        if (!skipRender) {
            // Adds items until the following one has a different display order. Example: with
            // orders [1, 1, 2], the first call adds items 0 and 1 and leaves renderIndex at 2; the
            // second call adds item 2 and leaves it at 3.
            while (renderIndex < infoContents.size()) {
                InfoContentData content = infoContents.get(renderIndex);
                addContent(content);
                int order = content.getDisplayOrder();
                renderIndex++;

                if (renderIndex < infoContents.size()) {
                    if (infoContents.get(renderIndex).getDisplayOrder() != order) {
                        break;
                    }
                }
            }

            // Once every item has been added, next is shown unless a list was added in this call
            // or an earlier one.
            if (!bulletsActive && !skipRender) {
                if (renderIndex == infoContents.size()) {
                    showNextButton();
                }
            }
        } else {
            // The skipped call uses up the flag, so the following call renders normally.
            skipRender = false;
        }

        // Same posted scroll as scrollToBottom, so the new group comes into view.
        if (!bottomHidden) {
            scrollContainer.post(() -> scrollContainer.smoothScrollTo(
                    0, scrollContainer.getBottom()));
        }
    }

    /**
     * Handles continue presses and confirmed taps. Without an active list it renders the next
     * group; with one it reveals the next item of the most recent list and scrolls down. In list
     * mode with no host set, it does nothing.
     */
    public final void advance() {
        if (!bulletsActive) {
            renderNextContent();
        } else {
            if (callback != null) {
                ContentCallback contentCallback = (ContentCallback) callback;
                contentCallback.highlightLayout.showNext();
                scrollToBottom(contentCallback.owner);
            }
        }
    }

    /**
     * With the bottom bar hidden, this returns false without arming audio, leaving the touch to
     * other handlers.
     */
    public final boolean onAudioTouch(String audio, MotionEvent event) {
        if (!bottomHidden) {
            tapPending = true;
            pendingAudio = audio;
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == continueButton) {
            advance();
        } else if (v == nextButton) {
            // Disabled first, so a second press cannot report completion again.
            nextButton.setEnabled(false);
            if (infoEventListener != null) {
                infoEventListener.onFinished();
            }
        }
    }

    /**
     * initViews must have run, since an empty view group throws. Language and data are stored
     * before the checks run.
     */
    public void bindData(@NonNull String language, @NonNull ModelScreensContent data) {
        setLanguage(language);
        this.data = data;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        if (this.data == null) {
            throw new NullPointerException("ComponentData data not provided, can not all view");
        }

        // The list from the model is sorted in place; Collections.sort is stable, so items with
        // equal display order keep their relative order.
        infoContents = this.data.getInfoContentData();
        if (infoContents != null) {
            Collections.sort(infoContents, (o1, o2) -> {
                if (o1.getDisplayOrder() > o2.getDisplayOrder()) {
                    return 1;
                } else if (o1.getDisplayOrder() < o2.getDisplayOrder()) {
                    return -1;
                }
                return 0;
            });

            // With the bottom bar hidden, every item is added at once, and this path never shows
            // the next button.
            if (bottomHidden) {
                while (renderIndex < infoContents.size()) {
                    InfoContentData content = infoContents.get(renderIndex);
                    addContent(content);
                    renderIndex++;
                }
            } else {
                renderNextContent();
            }
        }

        if (bottomHidden) {
            bottomView.setVisibility(GONE);
        }
    }

    public final void showNextButton() {
        continueButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the action buttons; false swaps them for the loading indicator.
     */
    public void setNextButtonVisible(boolean show) {
        if (show) {
            actionLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHighlightClick(HighlightData highlight) {
        if (infoEventListener != null) {
            infoEventListener.onHighlight(highlight);
        }
    }

    @Override
    public void onLinkClick(String url) {
        if (infoEventListener != null) {
            // The link's URL string is handed to the listener's showText.
            infoEventListener.showText(url);
        }
    }

    /**
     * Single taps are confirmed only after the double-tap timeout, so a double tap triggers
     * neither audio nor advance.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapPending) {
                tapPending = false;
                if (infoEventListener != null) {
                    infoEventListener.playAudio(pendingAudio);
                }
            } else {
                advance();
            }
            // Returning true marks the tap as handled.
            return true;
        }
    }
}
