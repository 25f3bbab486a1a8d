/*
 * Shows one markdown asset in an alert dialog. newInstance stores the asset path in the arguments,
 * and onCreateDialog reads it back, parses the file with commonmark and renders it to HTML, then
 * to styled text with Html.fromHtml. If the file can't be read, the dialog shows the exception's
 * text instead.
 */
package app.help.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.soltavik.ide.security.asset.AssetFileSource;
import com.soltavik.ide.security.asset.FileSource;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.IOException;
import java.io.Reader;

/**
 * Shows a markdown document from the assets.
 */
public class MarkdownFragment extends DialogFragment {
    private static final String KEY_ASSET_PATH = "KEY_ASSET_PATH";

    /**
     * Create the fragment only through this method: onCreateDialog reads the path from the
     * arguments, and the arguments survive the fragment being recreated.
     */
    public static MarkdownFragment newInstance(String assetPath) {
        MarkdownFragment fragment = new MarkdownFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ASSET_PATH, assetPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String path = getArguments().getString(KEY_ASSET_PATH);
        FileSource source = new AssetFileSource(requireContext().getAssets(), path);
        String html;
        // try-with-resources closes the reader even when parsing ends in an IOException.
        try (Reader reader = source.openReader()) {
            html = HtmlRenderer.builder().build().render(Parser.builder().build().parseReader(reader));
        } catch (IOException e) {
            html = e.toString();
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
