/*
 * Computes every two-input operator of the graph. Both inputs are evaluated before the kind is
 * examined, so an error in either side surfaces even when the result would not need it. Text
 * operators return first; for the rest both texts are parsed as BigInteger, so arithmetic is not
 * limited to a fixed width.
 */
package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

import java.math.BigInteger;
import java.util.EnumSet;

/**
 * Operators with a left and a right input. EQUALS, NOTEQUALS and CONCAT work on the texts of the
 * inputs, the others on their integer values.
 */
public class BinaryOpEvaluator implements IOpEvaluator {

  /**
   * MiniDfgEvaluator hands an op to this evaluator only for kinds in this set, so a kind added to
   * the switches below must be added here too.
   */
  private static final EnumSet<OPERATOR> SUPPORTED = EnumSet.of(OPERATOR.ADD, OPERATOR.MINUS,
      OPERATOR.MULTIPLY, OPERATOR.DIVIDE, OPERATOR.MOD, OPERATOR.BIT_AND, OPERATOR.BIT_OR,
      OPERATOR.BIT_XOR, OPERATOR.SHIFTLEFT, OPERATOR.SHIFTRIGHT, OPERATOR.LESSTHAN,
      OPERATOR.GREATERTHAN, OPERATOR.LESSTHANEQUAL, OPERATOR.GREATERTHANEQUAL, OPERATOR.EQUALS,
      OPERATOR.NOTEQUALS, OPERATOR.CONCAT);

  @Override
  public MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op)
      throws MiniEvalException {
    // Indexes 0 and 1 require at least two inputs; left is evaluated before right.
    MiniEvalValue left = e.evaluate(op.getInEdges()[0]);
    MiniEvalValue right = e.evaluate(op.getInEdges()[1]);

    switch(op.getKind()) {
    case EQUALS:
      // Comparison is by text, so the texts 1 and 01 are unequal here, although LESSTHANEQUAL and
      // GREATERTHANEQUAL both give 1 for them.
      return MiniEvalValue.createBoolean(left.getStringValue().equals(right.getStringValue()));
    case NOTEQUALS:
      return MiniEvalValue.createBoolean(!left.getStringValue().equals(right.getStringValue()));
    case CONCAT:
      return MiniEvalValue.createValue(left.getStringValue() + right.getStringValue());
    default:
      break;
    }

    // BigInteger throws ArithmeticException on a division by zero.
    BigInteger l = left.getIntValue();
    BigInteger r = right.getIntValue();

    switch(op.getKind()) {
    case ADD:
      return MiniEvalValue.createValue(l.add(r));
    case MINUS:
      return MiniEvalValue.createValue(l.subtract(r));
    case MULTIPLY:
      return MiniEvalValue.createValue(l.multiply(r));
    // divide truncates toward zero, so 10 / 4 gives 2, and remainder keeps the sign of the left
    // input, so -7 MOD 3 gives -1.
    case DIVIDE:
      return MiniEvalValue.createValue(l.divide(r));
    case MOD:
      return MiniEvalValue.createValue(l.remainder(r));
    case BIT_AND:
      return MiniEvalValue.createValue(l.and(r));
    case BIT_OR:
      return MiniEvalValue.createValue(l.or(r));
    case BIT_XOR:
      return MiniEvalValue.createValue(l.xor(r));
    case SHIFTLEFT:
      // intValue keeps only the low 32 bits of the count, and a negative count makes shiftLeft
      // shift right instead.
      return MiniEvalValue.createValue(l.shiftLeft(r.intValue()));
    case SHIFTRIGHT:
      return MiniEvalValue.createValue(l.shiftRight(r.intValue()));
    case LESSTHAN:
      return MiniEvalValue.createBoolean(l.compareTo(r) < 0);
    case GREATERTHAN:
      return MiniEvalValue.createBoolean(l.compareTo(r) > 0);
    case LESSTHANEQUAL:
      return MiniEvalValue.createBoolean(l.compareTo(r) <= 0);
    case GREATERTHANEQUAL:
      return MiniEvalValue.createBoolean(l.compareTo(r) >= 0);
    default:
      throw new MiniEvalException("Unsupported operation " + op);
    }
  }

  @Override
  public boolean supportsOperator(OPERATOR op) {
    return SUPPORTED.contains(op);
  }
}
