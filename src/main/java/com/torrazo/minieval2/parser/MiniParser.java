/*
 * Recursive-descent parser that reads MiniSymbol tokens from MiniLexer and builds a data-flow
 * graph of MiniDfgOp nodes joined by MiniDfgEdge values, returning the edge that carries the whole
 * expression's value. The field tk is a one-token lookahead shared by every grammar method: each
 * expects tk to hold its first token on entry and returns with tk on the first token it did not
 * consume. parse must be called first because it loads the initial token. Precedence comes from
 * the call chain cond, expr, expr2, expr3, term, factor, and the while loops make binary operators
 * group to the left.
 */
package com.torrazo.minieval2.parser;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.MiniDfgEdge;
import com.torrazo.minieval2.dataflow.MiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

class MiniParser {

    private MiniLexer scanner;
    /**
     * Current lookahead token; it is overwritten on every scanner.next(), so any token value must
     * be read before advancing.
     */
    private MiniSymbol tk;

    /**
     * Reads no token yet; parse loads the first one.
     */
    public MiniParser(MiniLexer scanner) {
        this.scanner = scanner;
        
    }

    /**
     * Recursive descent parser:
     * top    -> root EOF
     * root   -> cond
     * cond   -> expr ( '?' root ':' root )?
     * expr   -> expr2 ( ( AMPERSAND | BAR | HAT | SHIFTLEFT | SHIFTRIGHT ) expr2 )*
     * expr2  -> expr3 ( ( LESSTHAN | GREATERTHAN | LESSTHANEQUAL | GREATERTHANEQUAL | EQUALS | NOTEQUALS ) expr3 )*
     * expr3  -> term ( ( PLUS | CONCAT | MINUS ) term )*
     * term   -> factor ( ( TIMES | DIVIDE | MOD ) factor )*
     * factor -> '-' factor | '(' root ')' | literal | ID | ID '(' args ')'
     *
     * @return the edge producing the value of the whole expression
     */

    public IMiniDfgEdge parse() throws MiniEvalException, IOException {
    	// Loads the first token, because every grammar method starts by inspecting tk.
    	tk = scanner.next();

        return top();
    }

    private MiniDfgEdge top() throws MiniEvalException, IOException {
        MiniDfgEdge edge = root();

        // Input must be fully consumed: for "1 2", root stops at the second INTEGER and the parse
        // fails here.
        if (tk.type != MiniSymbol.SYMBOL.EOF) {
            throw new MiniEvalException("Couldn't parse expression");
        }
        return edge;
    }

    /**
     * Nested contexts (parentheses, call arguments, ternary branches) call root so they start
     * again at the lowest precedence.
     */
    private MiniDfgEdge root() throws MiniEvalException, IOException {
        return cond();
    }

    private MiniDfgEdge cond() throws MiniEvalException, IOException {
        // The condition is parsed with expr, so a condition that itself contains '?' must be in
        // parentheses, while both branches go through root and may nest: "a ? b : c ? d : e" makes
        // the false branch "c ? d : e".
        MiniDfgEdge condition = expr();

        switch (tk.type) {
            case QUESTIONMARK: {
                tk = scanner.next();
                MiniDfgEdge whenTrue = root();

                if (tk.type != MiniSymbol.SYMBOL.COLON) {
                    throw new MiniEvalException("Expecting ':' got '" + tk + "'");
                }

                tk = scanner.next();
                MiniDfgEdge whenFalse = root();

                // The TERNARY op's inputs are ordered condition, whenTrue, whenFalse.
                MiniDfgOp condOp = new MiniDfgOp(OPERATOR.TERNARY);
                condOp.addInEdge(condition);
                condOp.addInEdge(whenTrue);
                condOp.addInEdge(whenFalse);
                MiniDfgEdge result = new MiniDfgEdge();
                result.changeProducer(condOp);
                return result;
            }
            default: {
                return condition;
            }
        }
    }

    /**
     * Loosest binary level: AND, OR, XOR and both shifts share one precedence and bind looser than
     * comparisons, so "a & b == c" builds BIT_AND(a, EQUALS(b, c)) and "1 << 2 & 3" builds
     * BIT_AND(SHIFTLEFT(1, 2), 3).
     */
    private MiniDfgEdge expr() throws MiniEvalException, IOException {
        MiniDfgEdge left = expr2();

        while (true) {
            OPERATOR kind;

            switch (tk.type) {
                case AMPERSAND:
                    kind = OPERATOR.BIT_AND;
                    break;
                case BAR:
                    kind = OPERATOR.BIT_OR;
                    break;
                case HAT:
                    kind = OPERATOR.BIT_XOR;
                    break;
                case SHIFTLEFT:
                    kind = OPERATOR.SHIFTLEFT;
                    break;
                case SHIFTRIGHT:
                    kind = OPERATOR.SHIFTRIGHT;
                    break;
                default:
                    return left;
            }

            // The operator is consumed before the right operand is parsed, so the right operand
            // starts on its own first token.
            tk = scanner.next();

            MiniDfgEdge right = expr2();
            MiniDfgOp op = new MiniDfgOp(kind);
            op.addInEdge(left);
            op.addInEdge(right);
            // The new edge becomes the left operand of the next loop pass, which is what chains
            // repeated operators leftwards.
            left = new MiniDfgEdge();
            left.changeProducer(op);
        }
    }

    /**
     * Comparisons bind looser than arithmetic: "1 + 2 < 4" builds LESSTHAN(ADD(1, 2), 4).
     */
    private MiniDfgEdge expr2() throws IOException, MiniEvalException {
        MiniDfgEdge left = expr3();

        while (true) {
            OPERATOR kind;

            switch (tk.type) {
                case LESSTHAN:
                    kind = OPERATOR.LESSTHAN;
                    break;
                case GREATERTHAN:
                    kind = OPERATOR.GREATERTHAN;
                    break;
                case LESSTHANEQUAL:
                    kind = OPERATOR.LESSTHANEQUAL;
                    break;
                case GREATERTHANEQUAL:
                    kind = OPERATOR.GREATERTHANEQUAL;
                    break;
                case EQUALS:
                    kind = OPERATOR.EQUALS;
                    break;
                case NOTEQUALS:
                    kind = OPERATOR.NOTEQUALS;
                    break;
                default:
                    return left;
            }

            tk = scanner.next();

            // Comparisons group to the left: "a < b < c" parses as (a < b) < c.
            MiniDfgEdge right = expr3();
            MiniDfgOp op = new MiniDfgOp(kind);
            op.addInEdge(left);
            op.addInEdge(right);
            left = new MiniDfgEdge();
            left.changeProducer(op);
        }
    }

    /**
     * PLUS, CONCAT and MINUS share one level, so "1 - 2 + 3" builds ADD(MINUS(1, 2), 3), each op
     * taking its left input first.
     */
    private MiniDfgEdge expr3() throws IOException, MiniEvalException {
        MiniDfgEdge left = term();

        while (true) {
            OPERATOR kind;

            switch (tk.type) {
                case PLUS:
                    kind = OPERATOR.ADD;
                    break;
                case CONCAT:
                    kind = OPERATOR.CONCAT;
                    break;
                case MINUS:
                    kind = OPERATOR.MINUS;
                    break;
                default:
                    return left;
            }

            tk = scanner.next();

            MiniDfgEdge right = term();
            MiniDfgOp op = new MiniDfgOp(kind);
            op.addInEdge(left);
            op.addInEdge(right);
            left = new MiniDfgEdge();
            left.changeProducer(op);
        }
    }

    /**
     * Tighter than expr3, so "1 + 2 * 3" builds ADD(1, MULTIPLY(2, 3)).
     */
    private MiniDfgEdge term() throws IOException, MiniEvalException {
        MiniDfgEdge left = factor();

        while (true) {
            OPERATOR kind;

            switch (tk.type) {
                case TIMES:
                    kind = OPERATOR.MULTIPLY;
                    break;
                case DIVIDE:
                	kind = OPERATOR.DIVIDE;
                	break;
                case MOD:
                    kind = OPERATOR.MOD;
                    break;
                default:
                	return left;
            }

            tk = scanner.next();

            MiniDfgEdge right = factor();
            MiniDfgOp op = new MiniDfgOp(kind);
            op.addInEdge(left);
            op.addInEdge(right);
            left = new MiniDfgEdge();
            left.changeProducer(op);
        }
    }

    private MiniDfgEdge factor() throws IOException, MiniEvalException {
        switch (tk.type) {
            // Negation recurses into factor, so it binds tighter than any binary operator: "-2 *
            // 3" builds MULTIPLY(UMINUS(2), 3) and "--1" builds UMINUS(UMINUS(1)).
            case MINUS: {
                tk = scanner.next();
                MiniDfgEdge operand = factor();
                MiniDfgOp op = new MiniDfgOp(OPERATOR.UMINUS);
                op.addInEdge(operand);
                MiniDfgEdge result = new MiniDfgEdge();
                result.changeProducer(op);
                return result;
            }
            // Parentheses add no node; they only reset precedence, and the inner edge is returned
            // as is.
            case LPAREN: {
                tk = scanner.next();
                MiniDfgEdge inner = root();

                if (tk.type != MiniSymbol.SYMBOL.RPAREN) {
                    throw new MiniEvalException("Expecting ')' got '" + tk + "'");
                }

                tk = scanner.next();
                return inner;
            }
            case STRING_LITERAL: {
                // Each literal case casts tk.value to the type its token kind must carry (String,
                // BigDecimal or BigInteger); a value of another type throws ClassCastException.
                String literal = (String)tk.value;
                MiniDfgEdge edge = MiniDfgEdge.createConstant(literal);
                tk = scanner.next();
                return edge;
            }

            case DECIMAL: {
                BigDecimal decimal = (BigDecimal)tk.value;
                // Decimals become a constant from BigDecimal.toPlainString, never in exponent
                // form. Integers go through MiniEvalValue instead.
                MiniDfgEdge edge = MiniDfgEdge.createConstant(decimal.toPlainString());
                tk = scanner.next();
                return edge;
            }

            case INTEGER: {
                BigInteger integer = (BigInteger)tk.value;
                // Unlike the string and decimal cases, the integer constant is wrapped in a
                // MiniEvalValue instead of being passed as text.
                MiniDfgEdge edge = MiniDfgEdge.createConstant(MiniEvalValue.createValue(integer));
                tk = scanner.next();
                return edge;
            }

            case ID: {
                String idName = (String)tk.value;
                // One more token is needed to tell a call from a variable; whatever follows the
                // name is left in tk for the caller.
                tk = scanner.next();

                switch (tk.type) {
                    case LPAREN: {
                        return call(idName);
                    }
                    default: {
                        MiniDfgEdge nameEdge = MiniDfgEdge.createConstant(idName);
                        // A variable becomes a LOOKUP op whose single input is a constant holding
                        // the name; the name is not resolved during parsing.
                        return MiniDfgEdge.createOp(OPERATOR.LOOKUP, nameEdge);
                    }
                }


            }
            default: {
                // Any other token fails here, including EOF after a dangling operator, so "1 +"
                // reports "Unexpected operator for factor 'EOF'".
                throw new MiniEvalException("Unexpected operator for factor '" + tk.type + "'");
            }
        }
    }
    
    // Function name read and current token is '('.  Consumes the final ')'
    private MiniDfgEdge call(String funcName) throws IOException, MiniEvalException 
    {
        List<MiniDfgEdge> argList = new LinkedList<MiniDfgEdge>();

        // The function name is the CALL op's first input, followed by the arguments in source
        // order: "f(1, x)" builds CALL("f", 1, LOOKUP(x)).
        argList.add(MiniDfgEdge.createConstant(funcName));

        // Skips the '('; for "f()" the loop body never runs and the call has only the name input.
        tk = scanner.next();

        while (tk.type != MiniSymbol.SYMBOL.RPAREN) {
            MiniDfgEdge edge = root();
            argList.add(edge);

            // After a comma the loop test runs again, so a trailing comma as in "f(1,)" is
            // accepted as "f(1)".
            if (tk.type == MiniSymbol.SYMBOL.COMMA) {
                tk = scanner.next();
            } else if (tk.type != MiniSymbol.SYMBOL.RPAREN) {
                // Covers end of input inside the list too: "f(1" fails here with the EOF token in
                // the message.
                throw new MiniEvalException("Expecting ',' got '" + tk + "'");
            }
        }

        // Consumes the closing ')' so the caller sees the token after the call.
        tk = scanner.next();

        return MiniDfgEdge.createOp(OPERATOR.CALL, argList.toArray(new MiniDfgEdge[0]));
    }
}
