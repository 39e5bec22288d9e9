/*
 * Returns the largest of one or more integer arguments.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.math.BigInteger;
import java.util.List;

public class FuncMax implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.isEmpty()) {
      throw new MiniEvalException("Expected arguments, No arguments given for Max function");
    }
    // Traverse the list to get the maximum value of all arguments passed.
    BigInteger ret;

    // Seeding with the first value means the loop compares it with itself once, which leaves it
    // unchanged; for 3, 7, 5 the result is 7.
    ret = argList.get(0).getIntValue();
    for (MiniEvalValue val:argList) {
      BigInteger j = val.getIntValue();
      // Only a strictly larger value replaces the current maximum.
      if (ret.compareTo(j)<0) {
        ret = j;
      }
    }

    return MiniEvalValue.createValue(ret);
  }
}
