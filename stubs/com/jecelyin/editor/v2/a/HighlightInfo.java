// Stand-in for an outside editor library's highlight range, written from SpanStyler's calls.
package com.jecelyin.editor.v2.a;

import com.soltavik.ide.editor.theme.model.SyntaxStyle;

public class HighlightInfo {
    public int startOffset;
    public int endOffset;
    public SyntaxStyle style;

    public HighlightInfo(int start, int end, SyntaxStyle style) {
        startOffset = start;
        endOffset = end;
        this.style = style;
    }
}
