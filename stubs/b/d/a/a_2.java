// Stand-in for an outside library class that this project uses only as a type.
package b.d.a;

public class a_2 {
}
