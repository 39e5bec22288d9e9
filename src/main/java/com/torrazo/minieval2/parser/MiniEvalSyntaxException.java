/*
 * Syntax-error exception that holds the offending token and, once setExpression is called, the
 * source text; getMessage builds its text from these and ignores the empty string given to super.
 */
package com.torrazo.minieval2.parser;

import com.sun.java_cup.internal.runtime.Symbol;

/* Syntax error */
public class MiniEvalSyntaxException extends MiniEvalParseException {

	private static final long serialVersionUID = -7256653221499428421L;

    private Symbol token;
    private String expression;

    public MiniEvalSyntaxException(Symbol cur_token) {
        super("");
        this.token = cur_token;
    }
    
    /**
     * The position is the token's left field, so its meaning is whatever offset the token's
     * producer stored there.
     */
    public int getPosition() {
        return token.left;
    }
    
    @Override
    public String getMessage() {
        // Until setExpression is called, the message names only the position.
        if (expression != null) {
            return String.format("Syntax error in expression '%s' at position %d", expression, getPosition());
        }
        else {
            return String.format("Syntax error at position %d", getPosition());
        }
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
