/*
 * Computes the smallest i for which 2^i is at least the single integer argument.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.math.BigInteger;
import java.util.List;

public class FuncLog2Ceil implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size()!=1) {
      throw new MiniEvalException("Log2Ceil: Expected exactly one argument");
    }

    int i=0;
    BigInteger v = argList.get(0).getIntValue();
    // For 5 the loop tests 1, 2 and 4 (all below 5) and stops at 8, giving 3; any value of 1 or
    // less gives 0.
    for (; BigInteger.ONE.shiftLeft(i).compareTo(v)<0; i++) {
      // Keep incrementing i as long as value is not reached.
    }

    return MiniEvalValue.createValue(BigInteger.valueOf(i));
  }
}
