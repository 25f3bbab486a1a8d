// Stand-in for an outside text library's segment, written from SpanStyler's calls: count
// characters of an array, from offset.
package org.c.a.a;

public class Segment {
    public char[] array = new char[0];
    public int offset;
    public int count;

    public char charAt(int index) {
        return array[index];
    }
}
