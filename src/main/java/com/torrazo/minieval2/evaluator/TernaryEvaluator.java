package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

/**
 * The inputs are the condition, the true branch and the false branch. Only the branch picked is
 * evaluated.
 */
public class TernaryEvaluator implements IOpEvaluator {

  @Override
  public MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op)
      throws MiniEvalException {
    IMiniDfgEdge[] inEdges = op.getInEdges();
    boolean condition = e.evaluate(inEdges[0]).getIntValue().signum() != 0;
    return e.evaluate(condition ? inEdges[1] : inEdges[2]);
  }

  @Override
  public boolean supportsOperator(OPERATOR op) {
    return op == OPERATOR.TERNARY;
  }
}
