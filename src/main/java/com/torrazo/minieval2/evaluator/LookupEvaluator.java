/*
 * Resolves a variable reference: the node's first input edge evaluates to the variable's name, and
 * that name is looked up in the edge evaluator's bindings.
 */
package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

public class LookupEvaluator implements IOpEvaluator {

  @Override
  public MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op)
      throws MiniEvalException {
    MiniEvalValue name = e.evaluate(op.getInEdges()[0]);

    // Do look ups for variables.
    MiniEvalValue value;
    // An unknown name and a name bound to null both end in the same "not found" exception.
    String strName = name.getStringValue();
    if (!e.contains(strName)) {
      value = null;
    } else {
      value = e.get(strName);
    }

    if (value == null) {
      throw new MiniEvalException("Variable " + strName + " not found.");
    }

    // Lookup the variable.
    return e.get(name.getStringValue());
  }

  @Override
  public boolean supportsOperator(OPERATOR op) {
    // Only LOOKUP nodes are routed here.
    return op == OPERATOR.LOOKUP;
  }
}
