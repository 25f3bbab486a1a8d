/*
 * Lists the theme names in THEMES order, so a tapped position is also the theme index. A tap
 * stores that index through EditorTheme.select, returns RESULT_OK and closes the screen. Views
 * already built with the old theme are not changed here.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * Lists the editor themes; the one picked is stored and colours the editors from then on.
 */
public class EditorThemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[EditorTheme.THEMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = EditorTheme.THEMES[i].getName();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // select writes with apply, so the new index is readable at once even if the disk
                // write finishes later.
                EditorTheme.select(EditorThemeActivity.this, position);
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(list);
    }
}
