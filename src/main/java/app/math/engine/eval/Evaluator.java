/*
 * Wraps one Symja ExprEvaluator, so successive eval calls share definitions. It applies the
 * numeric flag of the EvaluatorConfig fixed at creation.
 */
package app.math.engine.eval;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * One Symja session: definitions made by one eval stay for the next.
 */
public class Evaluator {
    private final ExprEvaluator evaluator = new ExprEvaluator();
    private final EvaluatorConfig config;

    private Evaluator(EvaluatorConfig config) {
        this.config = config;
    }

    public static Evaluator create(EvaluatorConfig config) {
        return new Evaluator(config);
    }

    /**
     * @throws RuntimeException when the input can't be parsed or evaluated
     */
    public IExpr eval(String expression) {
        IExpr result = evaluator.eval(expression);
        // In numeric mode the exact result is wrapped in N and evaluated again: "1/3" gives 1/3
        // when exact and 0.333333 when numeric.
        return config.isNumeric() ? evaluator.eval(F.N(result)) : result;
    }
}
