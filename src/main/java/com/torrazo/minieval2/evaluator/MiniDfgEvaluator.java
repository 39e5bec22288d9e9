package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.functions.IMiniEval2Library;

import java.util.Arrays;
import java.util.List;

/**
 * Evaluates an edge of a dataflow graph, handing each op to the first op evaluator that supports
 * its kind. Variables come from the symbols and functions from the library.
 */
public class MiniDfgEvaluator implements IEdgeEvaluator {

  private IMiniEval2SymbolTable symbols;
  private List<IOpEvaluator> opEvaluators;

  public MiniDfgEvaluator(IMiniEval2SymbolTable symbols, IMiniEval2Library library) {
    this.symbols = symbols;
    this.opEvaluators = Arrays.asList(new LookupEvaluator(), new UnaryOpEvaluator(),
        new BinaryOpEvaluator(), new TernaryEvaluator(), new CallEvaluator(library));
  }

  @Override
  public boolean contains(String key) {
    return symbols.contains(key);
  }

  @Override
  public MiniEvalValue get(String key) {
    return symbols.get(key);
  }

  @Override
  public MiniEvalValue evaluate(IMiniDfgEdge edge) throws MiniEvalException {
    IMiniDfgOp op = edge.getProducer();
    // An edge with no producer carries a constant.
    if (op == null) {
      return edge.getValue();
    }

    for (IOpEvaluator opEvaluator : opEvaluators) {
      if (opEvaluator.supportsOperator(op.getKind())) {
        return opEvaluator.evaluate(this, op);
      }
    }
    throw new MiniEvalException("Unsupported operation " + op);
  }
}
