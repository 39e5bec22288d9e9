/*
 * Applies a one-operand integer operator to the value from the node's first input edge; unary
 * minus is the only operator handled.
 */
package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

import java.math.BigInteger;

public class UnaryOpEvaluator implements IOpEvaluator {

  @Override
  public MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op)
      throws MiniEvalException {
    MiniEvalValue v = e.evaluate(op.getInEdges()[0]);
    // The operand is read as an integer before the operator is checked.
    BigInteger value = v.getIntValue();

    switch(op.getKind()) {
    case UMINUS:
      // BigInteger negation cannot overflow, so -(-5) gives 5 for any size.
      value = value.negate();
      return MiniEvalValue.createValue(value);
    // Any other kind reaching here is reported as unsupported.
    default:
      throw new MiniEvalException("Unsupported operation " + op);
    }
  }

  @Override
  public boolean supportsOperator(OPERATOR op) {
    return op == OPERATOR.UMINUS;
  }
}
