/*
 * Holds the single numeric flag read from settings; it is immutable, so a changed setting needs a
 * new config.
 */
package app.math.engine.eval;

/**
 * What the user set on the evaluator's settings page.
 */
public class EvaluatorConfig {
    private final boolean numeric;

    /**
     * @param numeric whether results are given as decimals (N) instead of exactly
     */
    public EvaluatorConfig(boolean numeric) {
        this.numeric = numeric;
    }

    public boolean isNumeric() {
        return numeric;
    }
}
