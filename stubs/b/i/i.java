// Stand-in for an outside library class that this project uses only as a type.
package b.i;

public class i {
}
