package com.torrazo.minieval2;

import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.evaluator.MiniDfgEvaluator;
import com.torrazo.minieval2.functions.IMiniEval2Library;
import com.torrazo.minieval2.parser.MiniEvalParseException;
import com.torrazo.minieval2.parser.MiniEvalParser;

/**
 * The library's entry: parses an expression and evaluates it with the functions of the library.
 */
public class MiniEval2 {

  private IMiniEval2Library library;

  public MiniEval2(IMiniEval2Library library) {
    this.library = library;
  }

  /**
   * A syntax error is raised as MiniEvalParseException, so that a caller can tell it from an
   * evaluation error.
   */
  public MiniEvalValue evaluate(String expression, IMiniEval2SymbolTable symbols)
      throws MiniEvalException {
    IMiniDfgEdge edge;
    try {
      edge = new MiniEvalParser().parse(expression);
    } catch (Exception e) {
      throw new MiniEvalParseException(e);
    }

    return new MiniDfgEvaluator(symbols, library).evaluate(edge);
  }
}
