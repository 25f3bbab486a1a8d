/*
 * Launches MainActivity under Robolectric and checks that the fragment in the activity's content
 * view is a ProgrammingFragment. It also checks that the options menu holds exactly four titles,
 * in order. It then prints the menu titles and the editor's view tree to standard output for
 * reading. Nothing asserts on the printed tree.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.editor.ProgrammingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app as the launcher does and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheProgrammingScreenWithItsMenu() {
        // Drives the activity through its lifecycle up to visible, so the fragment and the options
        // menu exist before the checks run.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Only a fragment added to the content container passes; one placed in any other container
        // fails this check.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof ProgrammingFragment);
        // The shadow hands back the menu the activity itself built for its options.
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Only the first item gets no leading separator, so "New" then "Theme" join as "New,
            // Theme".
            titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        // The comparison is exact, so an added, renamed or reordered item fails the test.
        assertEquals("New, Theme, Settings, Documents", titles.toString());
        System.out.println("Menu: " + titles);
        // The view must exist in the layout, since print dereferences it at once; the root gets no
        // indent.
        print(activity.findViewById(R.id.list_editor_view), "");
    }

    /**
     * Prints depth-first, parent before children, each level two spaces deeper: a LinearLayout
     * holding a TextView showing x prints "LinearLayout" and then "  TextView "x"".
     */
    private static void print(View view, String indent) {
        // Buttons and EditTexts extend TextView, so their text is printed as well.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
