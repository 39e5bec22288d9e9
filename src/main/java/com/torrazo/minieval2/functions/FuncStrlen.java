/*
 * Returns the length of its single string argument as an integer.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.math.BigInteger;
import java.util.List;

public class FuncStrlen implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size()!=1) {
      throw new MiniEvalException("StrLen: Expected exactly one argument");
    }

    // The length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
    // counts as 2.
    BigInteger result = BigInteger.valueOf(argList.get(0).getStringValue().length());

    return MiniEvalValue.createValue(result);
  }
}
