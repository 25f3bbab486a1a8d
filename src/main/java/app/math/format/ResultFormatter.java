/*
 * Turns a Symja result into display text through its toString, so 1/3 stays "1/3".
 */
package app.math.format;

import org.matheclipse.core.interfaces.IExpr;

public class ResultFormatter {
    /**
     * The result as Symja writes it.
     */
    public static String format(IExpr result) {
        return result.toString();
    }
}
