/*
 * Checks every generated view binding against its layout using reflection. Each R.layout entry is
 * turned into a binding class name. If that class exists, the binding is inflated, and for
 * ordinary layouts it is also bound to a freshly inflated view. Every public field must then be a
 * view of the field's type, with the matching id, inside the binding's root. A second test checks
 * that binding a layout which lacks a required view fails and names the missing id.
 */
package com.drabedex.master.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * The application context is wrapped in a Material theme so that Material widgets in the
     * layouts can inflate.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        int bindings = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> type;
            try {
                // The binding name comes from the layout name: item_card_title_view gives
                // ItemCardTitleViewBinding, because the added leading underscore upper-cases the
                // first letter.
                type = Class.forName(getClass().getPackage().getName() + "." + camel("_" + layout.getName()) + "Binding");
            } catch (ClassNotFoundException noBinding) {
                // A layout with no binding class is skipped and not counted.
                continue;
            }
            bindings++;
            int id = layout.getInt(null);
            Method bind = type.getMethod("bind", View.class);
            // A one-argument inflate marks an ordinary layout; otherwise only the (inflater,
            // parent) form exists.
            if (hasInflate(type, LayoutInflater.class)) {
                ViewBinding inflated = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertFieldsAreViewsOf(inflated, inflated.getRoot());
                // Inflating without a parent gives a separate root to bind, so bind is checked
                // apart from inflate.
                View fresh = inflater.inflate(id, null);
                ViewBinding bound = (ViewBinding) bind.invoke(null, fresh);
                assertSame(fresh, bound.getRoot());
                assertFieldsAreViewsOf(bound, fresh);
            } else { // a <merge> layout: inflate(inflater, parent) puts its views into the parent
                ViewGroup parent = new FrameLayout(context);
                ViewBinding inflated = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                        .invoke(null, inflater, parent);
                assertSame(parent, inflated.getRoot());
                assertFieldsAreViewsOf(inflated, parent);
            }
        }
        // The count of layouts that have a binding; adding or removing such a layout changes it.
        assertEquals(51, bindings);
    }

    @Test
    public void bindNamesTheViewTheLayoutLacks() {
        View titleOnly = inflater.inflate(R.layout.item_card_image_view, null);
        // item_card_image_view lacks a view that the title binding requires, so bind throws.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ItemCardTitleViewBinding.bind(titleOnly));
        // The message ends with the missing view's resource name in package:id/name form.
        assertTrue(e.getMessage(), e.getMessage().endsWith(":id/root_view"));
    }

    private static boolean hasInflate(Class<?> type, Class<?>... params) {
        try {
            type.getMethod("inflate", params);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    // Each public field holds a view of the field's type, in the tree under root, whose id is the field's name.
    private static void assertFieldsAreViewsOf(ViewBinding binding, View root) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            // Static fields are skipped; only instance fields hold views.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            View view = (View) field.get(binding);
            String where = binding.getClass().getSimpleName() + "." + field.getName();
            assertTrue(where, field.getType().isInstance(view));
            // The view's id entry name in camel form must equal the field name; for example, the
            // id tv_title belongs to the field tvTitle.
            assertEquals(where, field.getName(), camel(root.getResources().getResourceEntryName(view.getId())));
            // Walks up through the parents until it reaches root or runs out; ending at null means
            // the view lies outside root.
            View up = view;
            while (up != null && up != root) {
                up = (View) up.getParent();
            }
            assertSame(where, root, up);
        }
    }

    // "tv_second_2" -> "tvSecond2"; "_season_page_1" -> "SeasonPage1"
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        // Each underscore sets this flag so the next letter is upper-cased; repeated underscores
        // act as one, and a trailing underscore is dropped.
        boolean upper = false;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }
}
