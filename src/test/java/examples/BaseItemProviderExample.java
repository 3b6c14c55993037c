/*
 * Shows how a provider-based multi-type adapter picks a layout for each row. getItemType maps each
 * Season to view type 1 or 2, and the row goes to the provider whose getItemViewType returns the
 * same number, which then inflates and binds it. Four seasons go into a RecyclerView inside a bare
 * Activity, and a hand-forced 1080x5000 measure and layout creates the rows. Each row's type and
 * bound views are printed. A whole-row click and a child-view click then show which provider
 * callback each one reaches.
 */
package examples;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabedex.master.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Two item providers (a title card and an image card) over a mixed list in a RecyclerView: the rows and a click. */
@RunWith(RobolectricTestRunner.class)
public class BaseItemProviderExample {
    /**
     * Row data; withPicture alone decides which view type, and so which provider, the row gets.
     */
    static final class Season {
        final String name;
        final boolean withPicture;

        Season(String name, boolean withPicture) {
            this.name = name;
            this.withPicture = withPicture;
        }
    }

    static final class TitleProvider extends BaseItemProvider<Season> {
        TitleProvider() {
            // Registering tv_desc here is what routes a tap on that child view to onChildClick
            // below.
            addClickViewIds(R.id.tv_desc);
        }

        /**
         * Matches the 1 that getItemType returns for seasons without a picture.
         */
        @Override public int getItemViewType() { return 1; }
        @Override public int getLayoutId() { return R.layout.item_card_title_view; }

        @Override
        public void convert(BaseViewHolder helper, Season item) {
            // Both ids are looked up in item_card_title_view, the layout this provider declares.
            helper.<TextView>getView(R.id.tv_title).setText(item.name);
            helper.<TextView>getView(R.id.tv_desc).setText("about " + item.name);
        }

        @Override
        public void onChildClick(BaseViewHolder helper, View view, Season data, int position) {
            // getResourceEntryName turns the clicked view's id back into its resource name, so a
            // tap on the description prints tv_desc.
            System.out.println("TitleProvider.onChildClick: row " + position + " \"" + data.name + "\" ("
                    + context.getResources().getResourceEntryName(view.getId()) + ")");
        }
    }

    static final class PictureProvider extends BaseItemProvider<Season> {
        @Override public int getItemViewType() { return 2; }
        @Override public int getLayoutId() { return R.layout.item_card_image_view; }

        @Override
        public void convert(BaseViewHolder helper, Season item) {
            helper.<TextView>getView(R.id.tv_title).setText(item.name);
            // The image view only gets a flat green background, so the row shows without loading a
            // picture.
            helper.getView(R.id.iv_show).setBackgroundColor(0xFF8BC34A);
        }

        @Override
        public void onItemClick(BaseViewHolder helper, View view, Season data, int position) {
            System.out.println("PictureProvider.onItemClick: row " + position + " \"" + data.name + "\"");
        }
    }

    @Test
    public void run() {
        // Copied into an ArrayList so the list can be modified, unlike the fixed-size list from
        // Arrays.asList. The types alternate: Spring 1, Summer 2, Autumn 1, Winter 2.
        List<Season> seasons = new ArrayList<>(Arrays.asList(new Season("Spring", false), new Season("Summer", true),
                new Season("Autumn", false), new Season("Winter", true)));
        BaseProviderMultiAdapter<Season> adapter = new BaseProviderMultiAdapter<Season>(seasons) {
            @Override
            protected int getItemType(List<? extends Season> data, int position) {
                // For example, position 1 is Summer, which has a picture, so it gets type 2 and is
                // bound by PictureProvider.
                return data.get(position).withPicture ? 2 : 1;
            }
        };
        // Both providers are added before the adapter is set on the list, so every view type
        // already has a provider when rows are created.
        adapter.addItemProvider(new TitleProvider());
        adapter.addItemProvider(new PictureProvider());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // With this exact measure and the layout below done by hand, the LinearLayoutManager
        // creates as many rows as fit in 5000 pixels. Nothing has scrolled, so the child index
        // equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A picture row's layout may have no tv_desc, so desc can be null; the null check then
            // drops that part of the line.
            TextView desc = row.findViewById(R.id.tv_desc);
            System.out.println("row " + i + ": view type " + list.getChildViewHolder(row).getItemViewType()
                    + ", title \"" + ((TextView) row.findViewById(R.id.tv_title)).getText() + "\""
                    + (desc != null ? ", description \"" + desc.getText() + "\"" : "")
                    + (row.findViewById(R.id.iv_show) != null ? ", with a picture" : ""));
        }
        System.out.println("click row 1, then the description of row 2");
        // Child 1 is Summer, a picture row, so this reaches PictureProvider.onItemClick with
        // position 1.
        list.getChildAt(1).performClick();
        // Child 2 is Autumn, a title row; a click on its tv_desc reaches
        // TitleProvider.onChildClick.
        list.getChildAt(2).findViewById(R.id.tv_desc).performClick();
    }
}
