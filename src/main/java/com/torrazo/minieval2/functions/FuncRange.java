/*
 * Reports whether the first integer lies between the second and third, both bounds included.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.math.BigInteger;
import java.util.List;

public class FuncRange implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {

    if (argList.size()!=3) {
      throw new MiniEvalException("INRANGE: Expected exactly three arguments");
    }

    BigInteger value = argList.get(0).getIntValue();
    BigInteger low = argList.get(1).getIntValue();
    BigInteger high = argList.get(2).getIntValue();

    // With 5, 1, 5 the result is true; if low exceeds high, no value can satisfy both tests.
    boolean r = value.compareTo(low)>=0 && value.compareTo(high)<=0;
    return MiniEvalValue.createBoolean(r);
  }
}
