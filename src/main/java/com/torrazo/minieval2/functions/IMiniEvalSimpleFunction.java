package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.List;

/**
 * Contract for functions that receive already-evaluated argument values plus the symbol table.
 */
public interface IMiniEvalSimpleFunction {
  MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException;
}
