package com.torrazo.minieval2;

import com.torrazo.minieval2.dataflow.MiniEvalValue;

public interface IMiniEval2SymbolTable {
  boolean contains(String key);

  /**
   * Returns null for a name with no value.
   */
  MiniEvalValue get(String key);
}
