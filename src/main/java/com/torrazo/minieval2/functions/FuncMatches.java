/*
 * Tests whether the second argument wholly matches the regular expression given as the first.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.List;
import java.util.regex.Pattern;

public class FuncMatches implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size()!=2) {
      throw new MiniEvalException("MATCHES: Expected exactly two arguments");
    }

    String pattern = argList.get(0).getStringValue();
    String str = argList.get(1).getStringValue();

    // Pattern.matches needs the entire string to match, not a substring, and an invalid pattern
    // raises an unchecked PatternSyntaxException.
    return MiniEvalValue.createBoolean(Pattern.matches(pattern, str));
  }
}
