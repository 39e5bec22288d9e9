/*
 * Reports whether the first string argument begins with the second.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.List;

public class FuncStartsWith implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size()!=2) {
      throw new MiniEvalException("STARTSWITH: Expected exactly two arguments");
    }

    // An empty second argument always yields true, as String.startsWith does.
    boolean r = argList.get(0).getStringValue().startsWith(
        argList.get(1).getStringValue());
    return MiniEvalValue.createBoolean(r);
  }
}
