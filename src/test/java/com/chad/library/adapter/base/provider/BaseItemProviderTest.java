/*
 * Drives a provider-based multi-type RecyclerView adapter under Robolectric. Two providers are
 * registered, one per view type, and the adapter picks a type for each item by its text. Each
 * provider logs its binds and clicks to its own event list, and the tests compare those lists.
 * Rows come into being only by measuring and laying out the list by hand, because nothing is
 * drawn, so layout() is called after setup and after every change.
 */
package com.chad.library.adapter.base.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabedex.master.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseItemProviderTest {
    static final int TITLE = 1;
    static final int IMAGE = 2;

    /**
     * Records each callback as a string, so a test can see which provider got which call and in
     * what order. The constructor registers the same child id for both click and long-click.
     */
    static class Provider extends BaseItemProvider<String> {
        final int type;
        final int layout;
        final List<String> events = new ArrayList<>();

        Provider(int type, int layout, int childId) {
            this.type = type;
            this.layout = layout;
            addClickViewIds(childId);
            addLongClickViewIds(childId);
        }

        @Override public int getLayoutId() { return layout; }
        @Override public int getItemViewType() { return type; }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            // Writes the item into tv_title, so a test can read which item a row shows.
            helper.<TextView>getView(R.id.tv_title).setText(item);
            events.add("convert " + item);
        }

        @Override
        public void convert(BaseViewHolder helper, String item, List<?> payloads) {
            events.add("payload " + item + " " + payloads);
        }

        @Override
        public void onItemClick(BaseViewHolder helper, View view, String data, int position) {
            events.add("item " + data + " " + position);
        }

        @Override
        public void onChildClick(BaseViewHolder helper, View view, String data, int position) {
            events.add("child " + data + " " + position);
        }

        @Override
        public boolean onChildLongClick(BaseViewHolder helper, View view, String data, int position) {
            events.add("long child " + data + " " + position);
            // Returning true consumes the long click, and the test checks that this value comes
            // back from performLongClick.
            return true;
        }
    }

    static class Adapter extends BaseProviderMultiAdapter<String> {
        Adapter(List<String> data) {
            super(data);
        }

        @Override
        protected int getItemType(List<? extends String> data, int position) {
            // Chooses the provider by prefix: "img:b" at position 1 gives IMAGE, and "a" and "c"
            // give TITLE.
            return data.get(position).startsWith("img:") ? IMAGE : TITLE;
        }
    }

    private final Provider titles = new Provider(TITLE, R.layout.item_card_title_view, R.id.tv_desc);
    private final Provider images = new Provider(IMAGE, R.layout.item_card_image_view, R.id.iv_show);
    /**
     * The list is wrapped in an ArrayList so the adapter's data can be changed, which the
     * fixed-size Arrays.asList view would not allow.
     */
    private final Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "img:b", "c")));
    private RecyclerView list;

    /**
     * Builds the list inside a live activity, registers both providers, and lays it out so that
     * all three rows exist as children.
     */
    private void show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter.addItemProvider(titles);
        adapter.addItemProvider(images);
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout();
    }

    private void layout() {
        // The exact 1080 by 5000 pixel size leaves room for every row, so child indexes 0 to 2
        // match adapter positions 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    @Test
    public void rowsComeFromTheirProviderAndChildClicksReachIt() {
        show();
        assertEquals(3, list.getChildCount());
        assertEquals(IMAGE, list.getChildViewHolder(list.getChildAt(1)).getItemViewType());
        // The image row also has a tv_title, which shows that the image provider's convert ran for
        // "img:b".
        assertEquals("img:b", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // A click on the registered child view reaches onChildClick, while a click on the row
        // itself reaches onItemClick; both report the adapter position.
        list.getChildAt(1).findViewById(R.id.iv_show).performClick();
        list.getChildAt(2).performClick();

        // Only positions 0 and 2 were bound by titles, so the image item never reached that
        // provider.
        assertEquals(Arrays.asList("convert a", "convert c", "item c 2"), titles.events);
        assertEquals(Arrays.asList("convert img:b", "child img:b 1"), images.events);
    }

    @Test
    public void payloadUpdateBindsThroughThePayloadForm() {
        show();
        // A payload makes RecyclerView rebind through the payload overload instead of the full
        // convert, and layout() runs that pending rebind.
        adapter.notifyItemChanged(0, "p");
        layout();
        // The payload list holds the one payload given, printed as [p].
        assertEquals(Arrays.asList("convert a", "convert c", "payload a [p]"), titles.events);
    }

    @Test
    public void longClicksAnswerWithTheProvidersResult() {
        show();
        // tv_desc is a registered long-click child, so the provider's true comes back. The row
        // itself is not registered and reports false, and no provider logs anything for it.
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_desc).performLongClick());
        assertFalse(list.getChildAt(2).performLongClick());
        assertEquals(Arrays.asList("convert a", "convert c", "long child a 0"), titles.events);
    }

    @Test
    public void typeWithoutProviderFails() {
        // Only the TITLE provider is registered and show() is not called, so creating a holder for
        // IMAGE must throw IllegalStateException rather than inflate a view.
        adapter.addItemProvider(titles);
        assertThrows(IllegalStateException.class, () -> adapter.onCreateViewHolder(
                new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get()), IMAGE));
    }
}
