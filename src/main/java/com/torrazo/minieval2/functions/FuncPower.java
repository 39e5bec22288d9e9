/*
 * Raises the first integer argument to the power given by the second.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.math.BigInteger;
import java.util.List;

public class FuncPower implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {

    if (argList.size()!=2) {
      throw new MiniEvalException("POWER: Expected exactly two arguments");
    }

    // We want to restrict the power value to a int value.
    BigInteger x = argList.get(0).getIntValue();
    BigInteger y = argList.get(1).getIntValue();
    // intValue keeps only the low 32 bits of the exponent, and a negative exponent makes
    // BigInteger.pow throw ArithmeticException; 2 and 10 give 1024.
    BigInteger r = x.pow(y.intValue());

    return MiniEvalValue.createValue(r);
  }
}
