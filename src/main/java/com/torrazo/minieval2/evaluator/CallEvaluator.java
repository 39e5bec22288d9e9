/*
 * Runs a CALL op by evaluating its first input to a name, looking that name up in the library and,
 * if found, evaluating the remaining inputs left to right into a list passed, with the edge
 * evaluator that doubles as the symbol table, to the function.
 */
package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;
import com.torrazo.minieval2.functions.IMiniEval2Library;
import com.torrazo.minieval2.functions.IMiniEvalSimpleFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls a function of the library. The first input is the function's name, the rest its
 * arguments in order.
 */
public class CallEvaluator implements IOpEvaluator {

  private IMiniEval2Library library;

  public CallEvaluator(IMiniEval2Library library) {
    this.library = library;
  }

  @Override
  public MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op)
      throws MiniEvalException {
    IMiniDfgEdge[] inEdges = op.getInEdges();
    String name = e.evaluate(inEdges[0]).getStringValue();

    IMiniEvalSimpleFunction function = library.getFunction(name);
    // The lookup happens before any argument is evaluated, so NOPE(1 / 0) reports the unknown
    // function rather than the division.
    if (function == null) {
      throw new MiniEvalException("Unknown function " + name);
    }

    List<MiniEvalValue> args = new ArrayList<MiniEvalValue>();
    for (int i = 1; i < inEdges.length; i++) {
      args.add(e.evaluate(inEdges[i]));
    }
    return function.eval(e, args);
  }

  @Override
  public boolean supportsOperator(OPERATOR op) {
    return op == OPERATOR.CALL;
  }
}
