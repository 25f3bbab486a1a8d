// Stand-in for an outside editor library's highlight range, written from SpanStyler's calls.
package com.jecelyin.editor.v2.a;

import com.soltavik.ide.editor.theme.model.SyntaxStyle;

public class a_2 {
    /** start offset */
    public int a;
    /** end offset */
    public int b;
    public SyntaxStyle c;

    public a_2(int start, int end, SyntaxStyle style) {
        a = start;
        b = end;
        c = style;
    }
}
