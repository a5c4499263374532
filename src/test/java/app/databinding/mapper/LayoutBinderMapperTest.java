/*
 * Tests of the generated data-binding mapper, driven through DataBindingUtil and called directly.
 * A known layout inflates into its binding with views, an include's binding and a click listener
 * wired; a framework layout the mapper does not know gives null. A root whose tag names another
 * layout, or that has no tag at all, is refused with a specific message.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.FragmentSignUpBinding;
import app.databinding.RowCoursesBinding;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    /**
     * Inflates from the application context, so no activity is needed.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatingLayoutGivesItsBindingWithViewsIncludesAndListener() {
        FragmentSignUpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, null, false);
        assertNotNull(binding.progressBar);
        // txtSkip sits in the same tree as the binding's root.
        assertSame(binding.getRoot(), binding.txtSkip.getRootView());
        View[] clicked = new View[1];
        binding.setListener(v -> clicked[0] = v);
        // Setting the listener schedules a rebind; idling the main looper applies it to the views
        // before the click.
        ShadowLooper.idleMainLooper();
        binding.txtLogin.performClick();
        // The listener receives the clicked view itself.
        assertSame(binding.txtLogin, clicked[0]);

        RowCoursesBinding row = DataBindingUtil.inflate(inflater, R.layout.row_courses, null, false);
        // layoutIcon is the binding of an included layout, with its own views.
        assertNotNull(row.layoutIcon.imageIcon);
        // Binding the include's root again returns the existing binding instead of a new one.
        assertSame(row.layoutIcon, DataBindingUtil.bind(row.layoutIcon.getRoot()));
    }

    @Test
    public void unknownLayoutGivesNoBinding() {
        // simple_list_item_1 is a framework layout that has no generated binding.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, android.R.layout.simple_list_item_1, null, false);
        assertNull(binding);
    }

    @Test
    public void rootWithWrongTagOrNoTagIsRefused() {
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        // This tag belongs to another layout; the message names the expected layout and the tag
        // received.
        view.setTag("layout/activity_main_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_sign_up));
        assertEquals("The tag for fragment_sign_up is invalid. Received: layout/activity_main_0", wrong.getMessage());

        // With no tag at all the refusal is a plain RuntimeException with its own message.
        view.setTag(null);
        RuntimeException untagged = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.row_courses));
        assertEquals("view must have a tag", untagged.getMessage());
    }
}
