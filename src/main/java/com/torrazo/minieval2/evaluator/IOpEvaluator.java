package com.torrazo.minieval2.evaluator;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.dataflow.OPERATOR;

/**
 * Computes the value of ops of the kinds it supports, evaluating their inputs through e.
 */
public interface IOpEvaluator {
  MiniEvalValue evaluate(IEdgeEvaluator e, IMiniDfgOp op) throws MiniEvalException;

  boolean supportsOperator(OPERATOR op);
}
