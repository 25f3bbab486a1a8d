/*
 * Lists help documents. collect walks the asset folder named in the intent and gathers every .md
 * path, and the list shows each path cut down to its file name without the extension. A tap opens
 * the matching path in a MarkdownFragment. paths and names are parallel lists, so one list
 * position indexes both.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.help.view.MarkdownFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the markdown documents under the asset folder that KEY_ASSET_PATH names, and opens the
 * one tapped.
 */
public class MarkdownListDocumentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        try {
            collect(getIntent().getStringExtra("KEY_ASSET_PATH"), paths);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String path : paths) {
            // The name is the text after the last slash, minus ".md":
            // "help/functions_md/functions/Sin.md" shows as "Sin".
            names.add(path.substring(path.lastIndexOf('/') + 1, path.length() - ".md".length()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarkdownFragment.newInstance(paths.get(position))
                        .show(getSupportFragmentManager(), "MarkdownDocumentFragment");
            }
        });
        setContentView(list);
    }

    /**
     * Adds the .md files under folder, sub-folders included.
     */
    private void collect(String folder, List<String> paths) throws IOException {
        // Any entry not ending in .md is listed in turn as a folder.
        for (String name : getAssets().list(folder)) {
            String path = folder + "/" + name;
            if (name.endsWith(".md")) {
                paths.add(path);
            } else {
                collect(path, paths);
            }
        }
    }
}
