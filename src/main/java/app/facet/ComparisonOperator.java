package app.facet;

/**
 * Comparison operator with its textual symbol.
 */
public enum ComparisonOperator {
    Less("<"),
    LessOrEquals("<="),
    Equals("="),
    NotEquals("!="),
    GreaterOrEquals(">="),
    Greater(">");

    /**
     * Text form of the operator, e.g. "<=" for LessOrEquals.
     */
    public final String symbol;

    ComparisonOperator(String symbol) { this.symbol = symbol; }
}
