/*
 * Picks one element from a comma-separated string by zero-based position.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.List;

public class FuncSubscript implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size()!=2) {
      throw new MiniEvalException("SUBSCRIPT: Expected exactly two arguments");
    }

    // Get the arguments for this function.
    String value = argList.get(0).getStringValue();

    // We uses commas to separate the values.
    // TODO: Should this be a parameterized seperator?
    String[] values = value.split("\\,");

    int index;
    try {
      // intValue keeps only the low 32 bits of the integer.
      index = argList.get(1).getIntValue().intValue();
    } catch (NumberFormatException e) {
      throw new MiniEvalException("SUBSCRIPT: Second argument should be a number");
    }

    // For "a,b,c" and 1 the result is "b"; an index of 3 or -1 is rejected here.
    if (index<0 || index >= values.length) {
      throw new MiniEvalException("SUBSCRIPT: Second (index) argument out of range");
    }

    return MiniEvalValue.createValue(values[index]);
  }
}
