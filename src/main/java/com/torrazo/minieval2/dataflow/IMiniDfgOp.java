package com.torrazo.minieval2.dataflow;

public interface IMiniDfgOp {
  OPERATOR getKind();

  /**
   * The inputs in the order they were added.
   */
  IMiniDfgEdge[] getInEdges();
}
