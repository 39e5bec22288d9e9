/*
 * Token record passed from MiniLexer to MiniParser: a SYMBOL kind, two int positions and a value
 * whose Java type depends on the kind.
 */
package com.torrazo.minieval2.parser;

public class MiniSymbol {
	public enum SYMBOL {
		MINUS,
		DECIMAL,
		INTEGER,
		DIVIDE,
		MOD,
		STRING_LITERAL,
		EOF,
		CONCAT,
		PLUS,
		ID,
		COMMA,
		error,
		RPAREN,
		TIMES,
		LPAREN,
		QUESTIONMARK,
		COLON,
        AMPERSAND,
        BAR,
        HAT,
        SHIFTLEFT,
        SHIFTRIGHT,
        LESSTHAN,
        GREATERTHAN,
        LESSTHANEQUAL,
        GREATERTHANEQUAL,
        EQUALS,
        NOTEQUALS,
	}

	SYMBOL type;
	/**
	 * left and right are positions set by whoever builds the token; MiniParser reads neither.
	 */
	int left;
	int right;
	Object value;

    public MiniSymbol(SYMBOL type, int left, int right, Object value) {
        this.type = type;
        this.left = left;
        this.right = right;
        this.value = value;
    }

    @Override
	public String toString() {
		// Used in the parser's error messages; an INTEGER token holding 42 prints as INTEGER(42).
		return type.toString() + "(" + value + ")";
	}
}
