/*
 * Drives MainActivity through Robolectric and checks what it shows after each user action. Every
 * action helper (click, clickRow, filter) ends with settle, which alternates short real sleeps
 * with idling the main looper so fragment work and posted tasks finish before any assertion. Reads
 * go through text and rows, which look only at views currently attached, so a list holds just the
 * rows laid out on the configured screen. The activity field is rebuilt by launch before each
 * test, so tests share no screen state.
 */
package com.selmero.recetaland;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.selmero.recetaland.MainActivity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test uses the main screen as a person would: MainActivity launched, then clicks, typing and
 * back, with every list read back from the RecyclerView on screen, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {
    /**
     * The four entree names in the order the main list shows them; filter and search results are
     * checked as sublists, e.g. subList(0, 2) is the two chicken recipes.
     */
    private static final List<String> ALL = Arrays.asList(
            "Asado de Pollo", "Alitas de Pollo al Limón", "Guacamole", "Papas Gratinadas");
    private MainActivity activity;

    @Before
    public void launch() {
        // The host's part: a device creates the manifest's providers, Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selmero.recetaland.com.squareup.picasso");
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // the initial fragment work finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    @Test
    public void startShowsMainScreen() {
        assertEquals("Recetaland", text(R.id.header_text));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Entradas", tabs.getTabAt(0).getText().toString());
        assertEquals(ALL, rows(R.id.recycler_view, R.id.name));
        // Times and calories come from the same rows as the names, so index i of each list belongs
        // to ALL.get(i).
        assertEquals(Arrays.asList("75 min", "40 min", "15 min", "45 min"), rows(R.id.recycler_view, R.id.text_time));
        assertEquals(Arrays.asList("450 cal", "380 cal", "230 cal", "320 cal"), rows(R.id.recycler_view, R.id.text_calorie));
        assertTrue(loaded(row(R.id.recycler_view, 0).findViewById(R.id.image)));
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());

        click(R.id.header_button_nav);
        assertEquals(Arrays.asList("Todo", "Pollo", "Papa", "Cebolla", "Limón", "Aguacate", "Tomate", "Queso"),
                rows(R.id.nav_recycler_ingredients, R.id.text_name));
    }

    @Test
    public void navFiltersEntreesByIngredient() {
        // Picking an ingredient narrows the list, puts the ingredient's name in the header and
        // closes the nav.
        filter("Pollo");
        assertEquals(ALL.subList(0, 2), rows(R.id.recycler_view, R.id.name));
        assertEquals("Pollo", text(R.id.header_text));
        assertEquals(View.GONE, activity.findViewById(R.id.nav).getVisibility());

        filter("Queso");
        assertEquals(Arrays.asList("Papas Gratinadas"), rows(R.id.recycler_view, R.id.name));
        assertEquals("Queso", text(R.id.header_text));

        filter("Todo");
        assertEquals(ALL, rows(R.id.recycler_view, R.id.name));
        assertEquals("Recetaland", text(R.id.header_text));

        // Opening the nav and tapping the curtain closes it without changing the filter.
        click(R.id.header_button_nav);
        click(R.id.view_curtain);
        assertEquals(View.GONE, activity.findViewById(R.id.nav).getVisibility());
        assertEquals(ALL, rows(R.id.recycler_view, R.id.name));
    }

    @Test
    public void recipeOpensAndBackReturnsToMainScreen() {
        clickRow(R.id.recycler_view, 0);
        assertEquals("Asado de Pollo", text(R.id.header_text));
        assertEquals(View.GONE, activity.findViewById(R.id.header_button_nav).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_button_search).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_button_back).getVisibility());
        assertEquals("Pollo dorado al horno sobre una cama de papas y cebolla.", text(R.id.text_description));
        assertTrue(loaded(activity.findViewById(R.id.image_thumbnail)));
        // ingredientRows joins each row's name, measure and abbreviation with spaces, e.g. Pollo,
        // 500 and g become "Pollo 500 g".
        assertEquals(Arrays.asList("Pollo 500 g", "Papa 300 g", "Cebolla 1 pza"), ingredientRows());
        assertEquals(3, rows(R.id.recycler_steps, R.id.text_step).size());
        assertEquals("Sazona el pollo con sal y pimienta.", rows(R.id.recycler_steps, R.id.text_step).get(0));

        click(R.id.header_button_back);
        // Opening a second recipe checks that its ingredients and steps replace the first one's,
        // leaving exactly 2 steps.
        clickRow(R.id.recycler_view, 3);
        assertEquals("Papas Gratinadas", text(R.id.header_text));
        assertEquals(Arrays.asList("Papa 400 g", "Queso 150 g"), ingredientRows());
        assertEquals(2, rows(R.id.recycler_steps, R.id.text_step).size());

        click(R.id.header_button_back);
        assertEquals("Recetaland", text(R.id.header_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_button_nav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_button_search).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_button_back).getVisibility());
        assertEquals(ALL, rows(R.id.recycler_view, R.id.name));
        // Papa matches Asado de Pollo through its Papa 300 g ingredient as well as Papas
        // Gratinadas, so the filter goes by ingredients, not names.
        filter("Papa");
        assertEquals(Arrays.asList("Asado de Pollo", "Papas Gratinadas"), rows(R.id.recycler_view, R.id.name));
    }

    @Test
    public void searchFindsEveryKeywordAndBackChain() {
        click(R.id.header_button_search);
        assertEquals(View.GONE, activity.findViewById(R.id.header_button_nav).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.header_button_search).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_button_back).getVisibility());
        assertEquals("Recetaland", text(R.id.header_text));
        EditText field = activity.findViewById(R.id.edit_text_search);
        assertTrue(field.hasFocus());

        // A query with no match leaves the results empty and shows the no-recipes text.
        field.setText("pizza");
        click(R.id.button_search);
        assertEquals(new ArrayList<String>(), rows(R.id.recycler_results, R.id.name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_not_recipes).getVisibility());

        // Both words must match: Alitas de Pollo al Limón has pollo but not asado, so only Asado
        // de Pollo remains, though the words come in the other order.
        field.setText("pollo asado");
        click(R.id.button_search);
        assertEquals(ALL.subList(0, 1), rows(R.id.recycler_results, R.id.name));
        assertEquals(View.GONE, activity.findViewById(R.id.text_not_recipes).getVisibility());

        // Upper case still matches, and the keyboard's search action runs the same search as the
        // button; settle is called by hand since no click helper is used.
        field.setText("POLLO");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(ALL.subList(0, 2), rows(R.id.recycler_results, R.id.name));

        // Back from a recipe opened in the results returns to search with query and results kept;
        // a second back leaves search for the unfiltered main list.
        clickRow(R.id.recycler_results, 1);
        assertEquals("Alitas de Pollo al Limón", text(R.id.header_text));
        click(R.id.header_button_back);
        assertEquals("POLLO", text(R.id.edit_text_search));
        assertEquals(ALL.subList(0, 2), rows(R.id.recycler_results, R.id.name));
        click(R.id.header_button_back);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_button_search).getVisibility());
        assertEquals(ALL, rows(R.id.recycler_view, R.id.name));
    }

    /** Runs the main looper past the fragment animations. */
    private static void settle() {
        // Twenty steps give about 200 ms of real time and 1000 ms of looper time.
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    /** Picasso decodes on its own threads: waits up to a few seconds for the image to arrive. */
    private static boolean loaded(ImageView image) {
        // Up to 300 steps, about 3 s of real sleep, stopping as soon as a drawable is set.
        for (int i = 0; i < 300 && image.getDrawable() == null; i++) {
            step();
        }
        return image.getDrawable() != null;
    }

    private static void step() {
        try {
            // The real sleep gives background threads time to finish; idleFor then runs whatever
            // they posted to the main looper.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
        settle();
    }

    private void clickRow(int recyclerId, int position) {
        assertTrue(row(recyclerId, position).performClick());
        settle();
    }

    private void filter(String ingredient) {
        click(R.id.header_button_nav);
        // The position comes from the text of the nav rows; an unknown name gives indexOf -1,
        // getChildAt returns null and the test fails with a NullPointerException.
        clickRow(R.id.nav_recycler_ingredients, rows(R.id.nav_recycler_ingredients, R.id.text_name).indexOf(ingredient));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int recyclerId, int position) {
        // getChildAt counts attached children, so a position matches the adapter position only
        // while the list sits at its top.
        return ((ViewGroup) activity.findViewById(recyclerId)).getChildAt(position);
    }

    /** The given text of each row that the RecyclerView shows, top to bottom. */
    private List<String> rows(int recyclerId, int textId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        List<String> texts = new ArrayList<>();
        // Only rows laid out on screen are children, so a list longer than the screen would be cut
        // short; the phone-sized qualifiers keep these lists whole.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private List<String> ingredientRows() {
        List<String> names = rows(R.id.recycler_ingredients, R.id.text_ingredient);
        List<String> measures = rows(R.id.recycler_ingredients, R.id.text_measure);
        List<String> abbreviations = rows(R.id.recycler_ingredients, R.id.text_abbreviation);
        // The three lists come from the same rows, so they align by index.
        for (int i = 0; i < names.size(); i++) {
            names.set(i, names.get(i) + " " + measures.get(i) + " " + abbreviations.get(i));
        }
        return names;
    }
}
