package com.torrazo.minieval2.dataflow;

/**
 * An edge carries either a constant value or the output of the op that produces it.
 */
public interface IMiniDfgEdge {
  /**
   * Null for a constant.
   */
  IMiniDfgOp getProducer();

  MiniEvalValue getValue();
}
