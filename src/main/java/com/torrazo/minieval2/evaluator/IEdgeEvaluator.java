package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

/**
 * Computes the value an edge carries; its symbols serve variable lookups.
 */
public interface IEdgeEvaluator extends IMiniEval2SymbolTable {
  MiniEvalValue evaluate(IMiniDfgEdge edge) throws MiniEvalException;
}
