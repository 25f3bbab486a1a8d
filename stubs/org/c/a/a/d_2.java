// Stand-in for an outside text library's segment, written from SpanStyler's calls: count
// characters of an array, from offset.
package org.c.a.a;

public class d_2 {
    public char[] a = new char[0];
    /** offset */
    public int b;
    /** count */
    public int c;

    public char charAt(int index) {
        return a[index];
    }
}
