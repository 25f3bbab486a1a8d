/*
 * Drives MainActivity under Robolectric the way a user would. Helpers build the activity, click
 * card buttons and menu items, press dialog buttons and wait for background evaluation, idling the
 * main looper each time so posted work runs. The tests cover first launch and saved history, runs
 * that keep definitions and report errors, the numeric setting, clearing and deleting cards, the
 * free card limit and premium, themes, help documents and completion.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.editor.EditorViewHolder;
import app.help.view.HelpAdapter;

import billing.BillingService;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.tool.calculator.casio.fx991.es.plus.programming.EditorThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.ListEditorView;
import com.tool.calculator.casio.fx991.es.plus.programming.MarkdownListDocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.c.a.a.b.Token;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The programming screen's jobs, run as a user runs them: from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingTest {
    /**
     * Defines fac by multiplying p by each k from 1 to n, then calls fac(10), so its result is 10!
     * = 3628800.
     */
    private static final String SAMPLE = "fac(n_) := Module({k, p}, p = 1; For(k = 1, k <= n, ++k, p *= k); p);\nfac(10)";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListEditorView list;

    private List<EditorViewHolder> start() {
        // setup runs create, start and resume, so the copy returned holds the cards the resumed
        // screen shows.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list_editor_view);
        return list.getAllEditors();
    }

    private static void click(EditorViewHolder card, int id) {
        card.getRootView().findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the test checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest dialog must be a support AlertDialog, or the cast fails.
     */
    private static void press(int button) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1200 times at 50 ms, about 60 seconds, idling the looper each time so
        // results posted from the background get delivered; the final assert fails the test on a
        // timeout.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String run(EditorViewHolder card, String input) throws InterruptedException {
        card.getInputEditor().setText(input);
        click(card, R.id.btn_run);
        ProgressBar bar = card.getRootView().findViewById(R.id.progress_bar);
        // The bar returning to GONE is taken as the end of the run.
        waitFor(() -> bar.getVisibility() == View.GONE);
        return card.getResult();
    }

    @Test
    public void firstLaunchShowsTheSampleAndALaterEmptyHistoryOneBlankCard() {
        List<EditorViewHolder> cards = start();
        assertEquals(1, cards.size());
        // The sample and its result are present on first launch without Run being pressed.
        assertEquals(SAMPLE, cards.get(0).getInput());
        assertEquals("3628800", cards.get(0).getResult());
        list.removeEditor(cards.get(0));
        // Destroying after the removal leaves an empty history, so the next launch shows one blank
        // card rather than the sample again.
        controller.pause().stop().destroy();
        cards = start();
        assertEquals(1, cards.size());
        assertEquals("", cards.get(0).getInput());
    }

    @Test
    public void historyIsSavedOnPauseAndRebuiltOnResumeWithoutDuplicates() {
        start();
        list.addEditor().getInputEditor().setText("1+1");
        controller.pause();
        // Pausing writes the history to programming.json in the app's files directory.
        assertTrue(new File(activity.getFilesDir(), "programming.json").exists());
        controller.resume();
        // Resuming rebuilds the cards from history; two cards, not four, show the old ones were
        // replaced rather than added to.
        assertEquals(2, list.getAllEditors().size());
        controller.pause().stop().destroy();
        List<EditorViewHolder> cards = start();
        assertEquals(2, cards.size());
        assertEquals(SAMPLE, cards.get(0).getInput());
        assertEquals("1+1", cards.get(1).getInput());
    }

    @Test
    public void runEvaluatesInTheBackgroundKeepsDefinitionsAndShowsErrors() throws InterruptedException {
        EditorViewHolder card = start().get(0);
        card.getInputEditor().setText(SAMPLE);
        click(card, R.id.btn_run);
        // Checked right after the click, while evaluation is still running off the main thread.
        assertEquals(View.VISIBLE, card.getRootView().findViewById(R.id.progress_bar).getVisibility());
        ProgressBar bar = card.getRootView().findViewById(R.id.progress_bar);
        waitFor(() -> bar.getVisibility() == View.GONE);
        assertEquals("3628800", card.getResult());
        // fac is still defined from the earlier run, so fac(5) gives 5! = 120.
        assertEquals("120", run(card, "fac(5)"));
        // An incomplete input gives a syntax error message as the result instead of throwing.
        assertTrue(run(card, "1+").contains("Syntax error"));
    }

    @Test
    public void theEvaluatorSettingsPageMakesRunNumericInANewCard() throws InterruptedException {
        EditorViewHolder exact = start().get(0);
        // The setting is off by default, so the division stays exact.
        assertEquals("1/3", run(exact, "1/3"));
        menu(R.id.action_setting);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.PAGE_EVALUATOR, intent.getIntExtra(SettingsActivity.EXTRA_PAGE, 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ListView rows = settings.getListView();
        // Row 0 is the numeric checkbox, the only preference on the evaluator page; clicking it
        // turns the setting on.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        menu(R.id.action_new);
        // The new card, at index 1, picks up the setting and gives 1/3 as 0.333333.
        assertEquals("0.333333", run(list.getAllEditors().get(1), "1/3"));
    }

    @Test
    public void clearEmptiesInputAndResult() {
        EditorViewHolder card = start().get(0);
        click(card, R.id.btn_clear);
        assertEquals("", card.getInput());
        assertEquals("", card.getResult());
    }

    @Test
    public void deleteRemovesAnEmptyCardAtOnceAndAsksForATypedOne() {
        EditorViewHolder card = start().get(0);
        click(card, R.id.btn_remove);
        // The sample card has input, so removing it asks first; the negative button keeps it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getAllEditors().size());
        click(card, R.id.btn_remove);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.getAllEditors().isEmpty());
        Dialog asked = ShadowDialog.getLatestDialog();
        click(list.addEditor(), R.id.btn_remove);
        assertTrue(list.getAllEditors().isEmpty());
        // A blank card is removed at once with no new dialog, so the latest dialog is still the
        // earlier one.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newAddsAFocusedBlankCard() {
        start();
        menu(R.id.action_new);
        List<EditorViewHolder> cards = list.getAllEditors();
        assertEquals(2, cards.size());
        // Focus arrives through posted work, so the looper is run 300 ms ahead before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(cards.get(1).getInputEditor().isFocused());
    }

    @Test
    public void aFreeUserWithThreeCardsIsOfferedAnUpgradeThatDoesNotGoThrough() {
        start();
        menu(R.id.action_new);
        menu(R.id.action_new);
        // The third request would exceed the free limit of three cards, so it shows the upgrade
        // offer instead of adding a card; that offer is pressed next.
        menu(R.id.action_new);
        assertEquals(3, list.getAllEditors().size());
        press(DialogInterface.BUTTON_POSITIVE);
        // The purchase does not go through here, so the failure toast shows and the card count
        // stays at three.
        assertEquals(activity.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAllEditors().size());
    }

    @Test
    public void anOwnedPremiumAddsAFourthCard() {
        // "premium" is the SKU that Premium checks; finally clears it so later tests start as free
        // users.
        BillingService.setOwned("premium", true);
        try {
            start();
            for (int i = 0; i < 3; i++) {
                menu(R.id.action_new);
            }
            // With premium the limit does not apply, so one card plus three new ones makes four.
            assertEquals(4, list.getAllEditors().size());
        } finally {
            BillingService.setOwned("premium", false);
        }
    }

    private static void assertDialogShows(String text) {
        // android.R.id.message is the view in which an AlertDialog shows its message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(text));
    }

    private static ListView content(android.app.Activity screen) {
        // The screen's only content is the ListView passed to setContentView, the first child of
        // android.R.id.content.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void pickTheme(int position) {
        menu(R.id.action_change_theme);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        EditorThemeActivity themes = Robolectric.buildActivity(EditorThemeActivity.class, intent).setup().get();
        // The list position is the theme index. No result is passed back here; the pause and
        // resume are what bring the new theme onto the cards.
        content(themes).performItemClick(null, position, 0);
        assertTrue(themes.isFinishing());
        controller.pause().resume();
    }

    @Test
    public void aPickedThemeColoursEveryCard() {
        start();
        // Dark first, then back to light: light is the default, so picking it first would prove
        // nothing.
        for (int position : new int[] {1, 0}) {
            pickTheme(position);
            EditorTheme theme = EditorTheme.THEMES[position];
            EditorViewHolder card = list.getAllEditors().get(0);
            View root = card.getRootView();
            assertEquals(theme.getBgColor(), ((CardView) root.findViewById(R.id.card_view)).getCardBackgroundColor().getDefaultColor());
            assertEquals(theme.getFgColor(), ((TextView) root.findViewById(R.id.btn_run)).getCurrentTextColor());
            assertEquals(theme.getDividerStyle().getColor(), ((ColorDrawable) root.findViewById(R.id.divider).getBackground()).getColor());
            assertEquals(theme.getFgColor(), card.getInputEditor().getCurrentTextColor());
            // "fac" at 0..3 is the first token of the sample input and must take the new theme's
            // function colour.
            ForegroundColorSpan[] fac = card.getInputEditor().getText().getSpans(0, 3, ForegroundColorSpan.class);
            assertEquals(theme.getSyntaxStyles()[Token.FUNCTION].getColor(), fac[0].getForegroundColor());
        }
    }

    @Test
    public void documentsListsTheHelpDocumentsAndOpensTheOneTapped() {
        start();
        menu(R.id.action_document);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MarkdownListDocumentActivity documents = Robolectric.buildActivity(MarkdownListDocumentActivity.class, intent).setup().get();
        ListView rows = content(documents);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add((String) rows.getItemAtPosition(i));
        }
        // Names are file names under the help folder without ".md", so these appear among the
        // others.
        assertTrue(names.containsAll(java.util.Arrays.asList("D", "For", "Module", "Sin")));
        rows.performItemClick(null, names.indexOf("Sin"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The Sin page is rendered into the MarkdownFragment dialog's message.
        assertDialogShows("the sine of x");
    }

    @Test
    public void typingSuggestsFunctionsForTheWordAndPicksOrOpensHelp() throws InterruptedException {
        CodeEditor input = start().get(0).getInputEditor();
        input.setText("");
        input.append("x + Si");
        HelpAdapter adapter = (HelpAdapter) input.getAdapter();
        // ArrayAdapter filters on a worker thread, so the adapter is polled until "Si" matches
        // only Sin.
        waitFor(() -> adapter.getCount() == 1);
        assertEquals("Sin", adapter.getItem(0));
        // Robolectric's window stays GONE, where the view would show its drop-down by itself.
        input.showDropDown();
        // A fresh ListView is the parent because a tap on the row casts it to an AdapterView; the
        // long press opens Sin's help.
        adapter.getView(0, null, new ListView(activity)).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertDialogShows("the sine of x");
        input.onCommitCompletion(new android.view.inputmethod.CompletionInfo(0, 0, "Sin"));
        // Committing replaces the word "Si" and adds no separator, which leaves "x + Sin".
        assertEquals("x + Sin", input.getText().toString());
    }
}
