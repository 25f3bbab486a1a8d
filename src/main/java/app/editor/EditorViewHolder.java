/*
 * Drives one editor card in the programming list: an input editor and a result editor, with the
 * input run through an Evaluator on a background task and the formatted result or error message
 * shown below it. A holder can be built from saved text alone, and then getInput and getResult
 * return that text until bind attaches views. It can also be bound at once to an inflated card.
 * bind wires the run, remove and clear buttons, applies the editor theme colours and fills the
 * input's autocomplete with function help names. Picking a name opens its markdown page.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.help.view.HelpAdapter;
import app.help.view.MarkdownFragment;
import app.math.engine.eval.Evaluator;
import app.math.format.ResultFormatter;
import app.settings.ThemeSettings;

import com.soltavik.common.purchase.InAppPurchaseActivity;
import com.soltavik.common.purchase.Premium;
import com.soltavik.common.utils.DLog;
import com.soltavik.common.utils.DialogUtils;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.ListEditorView;
import com.tool.calculator.casio.fx991.es.plus.view.calcbutton.CalcButton;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

public class EditorViewHolder implements HelpAdapter.HelpItemListener {
    private static final String TAG = "EditorViewHolder";
    private CodeEditor inputEditor, resultEditor;
    //preference
    private ThemeSettings themeSettings;
    private Evaluator evaluator;
    private EvalTask evalTask;

    private ListEditorView program;
    private View rootView;
    private ProgressBar progressBar;
    /**
     * Text from the (input, result) constructor. bind copies any non-null value into the editors,
     * and the getters fall back to these while no editor is bound. With the other constructor both
     * stay null.
     */
    private String initialInput, initialResult;

    /**
     * Creates a holder with no views. Every method that touches an editor needs bind first, since
     * the editor fields stay null until then.
     */
    public EditorViewHolder(String input, String result) {
        this.initialInput = input;
        this.initialResult = result;
    }

    /**
     * Binds at once, so initialInput and initialResult are still null and no saved text is copied
     * into the editors.
     */
    public EditorViewHolder(ListEditorView program, View rootView) {
        bind(program, rootView);
    }

    /**
     * remove this page
     */
    private void confirmDelete() {
        // An empty input is removed without asking; any text at all brings up a confirm dialog
        // first.
        if (inputEditor.getText().length() == 0) {
            program.removeEditor(this);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(program.getContext());
            builder.setMessage(R.string.message_config_delete);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The qualified this is the holder, not the listener, so the list removes this
                    // card.
                    program.removeEditor(EditorViewHolder.this);
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void evaluate() {
        if (!checkPremium()) {
            return;
        }
        // The evaluator is built once per holder from the config read on its first run, and later
        // runs reuse that same instance.
        if (evaluator == null) {
            evaluator = Evaluator.create(themeSettings.getEvaluatorConfig());
        }
        // Any earlier task gets cancel(true) before it is replaced, and the result view is cleared, so
        // output from two runs never mixes.
        if (evalTask != null) {
            evalTask.cancel(true);
        }
        resultEditor.setText("");
        // The input text is copied now, so edits made while the task runs do not change what is
        // evaluated.
        evalTask = new EvalTask(evaluator, resultEditor, progressBar, inputEditor.getText().toString());
        // The thread pool executor lets tasks from several cards run side by side instead of
        // queuing on AsyncTask's serial default executor.
        evalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean checkPremium() {
        // The premium prompt is reached only when the embedded build label lacks "beta". A
        // non-premium user then sees the upgrade dialog and gets false, so evaluate stops before
        // starting a task.
        if (!"3.7.5-beta-build-09-12-2018-10-release".contains("beta")) {
            if (!Premium.isPremiumUser(requireContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.premium_version)
                        .setMessage("Programming only available for premium user, do you want to upgrade to premium version?")
                        .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (requireContext() instanceof InAppPurchaseActivity) {
                                    ((InAppPurchaseActivity) getActivity()).clickUpgrade();
                                }
                            }
                        }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                DialogUtils.showDialog(getActivity(), builder.create());
                return false;
            }
        }
        return true;
    }

    /**
     * Both helpers read the input editor's context, so they fail before bind. getActivity also
     * needs that context to be an Activity, or the cast throws ClassCastException.
     */
    private Context requireContext() {
        return inputEditor.getContext();
    }

    private Activity getActivity() {
        return (Activity) inputEditor.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    public void bind(ListEditorView program, View view) {
        this.program = program;
        this.rootView = view;
        inputEditor = view.findViewById(R.id.edit_input);
        inputEditor.getDocument().setMode("mathematica");
        resultEditor = view.findViewById(R.id.edit_result);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        // evaluate reads its evaluator config from these settings, so the run button only works on
        // a bound holder.
        themeSettings = ThemeSettings.getInstance(requireContext());

        EditorTheme appearance = inputEditor.getEditorTheme();
        CalcButton btnRun = view.findViewById(R.id.btn_run);
        CalcButton btnRemove = view.findViewById(R.id.btn_remove);

        // The buttons, card background and both dividers take their colours from the input
        // editor's theme.
        btnRun.setTextColor(appearance.getFgColor());
        btnRemove.setTextColor(appearance.getFgColor());
        ((CardView) view.findViewById(R.id.card_view)).setCardBackgroundColor(appearance.getBgColor());
        view.findViewById(R.id.divider).setBackgroundDrawable(new ColorDrawable(appearance.getDividerStyle().getColor()));
        view.findViewById(R.id.divider2).setBackgroundDrawable(new ColorDrawable(appearance.getDividerStyle().getColor()));

        btnRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluate();
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });

        view.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputEditor.setText("");
                resultEditor.setText("");
                // Clear hides the bar itself, because onPostExecute returns early for a cancelled
                // task and would leave it visible. If the task has already finished, cancel
                // changes nothing and the bar is already gone.
                if (evalTask != null) {
                    evalTask.cancel(true);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Saved text is copied in after the listeners are set. For holders built from history this
        // restores the card's last input and result.
        if (initialInput != null) {
            inputEditor.setText(initialInput);
        }

        if (initialResult != null) {
            resultEditor.setText(initialResult);
        }

        List<String> functions = new ArrayList<>();
        Context context = inputEditor.getContext();
        try {
            // Each asset name in the functions folder becomes one suggestion with its last three
            // characters cut off, meant to be the ".md" suffix. For example, "Sin.md" gives "Sin".
            String[] list = context.getAssets().list("help/functions_md/functions");
            for (int i = 0; i < list.length; i++) {
                String s = list[i];
                list[i] = s.substring(0, s.length() - ".md".length());
            }
            Collections.addAll(functions, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        HelpAdapter adapter = new HelpAdapter(context, android.R.layout.simple_list_item_1, functions);
        adapter.setListener(this);
        inputEditor.setAdapter(adapter);
        // A threshold of 1 shows suggestions after the first typed character.
        inputEditor.setThreshold(1);
    }

    @Override
    public void onHelpSelected(String function) {
        // Suggestions carry no suffix, so ".md" is added back to rebuild the asset path. A name
        // that already ends in ".md" is kept as it is.
        function = function.endsWith(".md") ? function : function + ".md";
        MarkdownFragment fragment = MarkdownFragment.newInstance("help/functions_md/functions/" + function);
        final Context context = inputEditor.getContext();
        // The help sheet needs a support fragment manager; in any other context nothing is shown.
        if (context instanceof AppCompatActivity) {
            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "MarkdownDocumentFragment");
        }
    }

    /**
     * Once bound this returns the live editor text; before that it returns the saved text, which
     * may be null.
     */
    public String getInput() {
        if (inputEditor == null) {
            return initialInput;
        }
        return inputEditor.getText().toString();
    }

    public String getResult() {
        if (resultEditor == null) {
            return initialResult;
        }
        return resultEditor.getText().toString();
    }

    public CodeEditor getInputEditor() {
        return inputEditor;
    }

    /**
     * A static class, so it holds no reference to the holder. The views are held through weak
     * references, which lets them be collected while the task still runs. The evaluator and
     * expression are held strongly.
     */
    private static class EvalTask extends AsyncTask<Void, Void, IExpr> {
        private Evaluator evaluator;
        private String expression;
        private WeakReference<EditText> resultRef;
        private WeakReference<ProgressBar> barRef;
        /**
         * Set in doInBackground when eval throws. onPostExecute reads it on the main thread after
         * the background work ends.
         */
        private Throwable failure;

        EvalTask(Evaluator evaluator, EditText resultView, ProgressBar progressBar, String expression) {
            this.evaluator = evaluator;
            this.expression = expression;
            this.resultRef = new WeakReference<>(resultView);
            this.barRef = new WeakReference<>(progressBar);
        }

        @Override
        protected IExpr doInBackground(Void[] params) {
            // Both Exception and Error are caught. Either one is kept in failure and null is
            // returned, so onPostExecute shows its message instead of a result.
            try {
                return evaluator.eval(expression);
            } catch (Exception | Error throwable) {
                failure = throwable;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work starts. If the bar has already
            // been collected, nothing is shown.
            ProgressBar progressBar = barRef.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(IExpr iExpr) {
            super.onPostExecute(iExpr);
            DLog.d(TAG, "onPostExecute() called with: iExpr = [" + iExpr + "]");
            // When isCancelled() is true, this returns before touching any view, so the progress bar keeps
            // its current state.
            if (isCancelled()) {
                return;
            }
            ProgressBar progressBar = barRef.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            EditText resultEditor = resultRef.get();
            if (resultEditor != null) {
                // A non-null result goes through ResultFormatter; otherwise the message of the
                // caught failure is shown.
                resultEditor.setText(iExpr != null ? ResultFormatter.format(iExpr) : failure.getMessage());
            }
        }
    }
}
