package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.IMiniEval2SymbolTable;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.MiniEvalValue;

import java.util.LinkedList;
import java.util.List;

/**
 * The first argument names a class to load; the remaining arguments are passed on to a new
 * instance of it.
 */
public class FuncJava implements IMiniEvalSimpleFunction {

  @Override
  public MiniEvalValue eval(IMiniEval2SymbolTable symbols,
      List<MiniEvalValue> argList) throws MiniEvalException {
    if (argList.size() < 1) {
      throw new MiniEvalException("JAVA: Expected at least one argument");
    }

    // Extract the name of the custom function.
    String classname = argList.get(0).getStringValue();
    IMiniEvalSimpleFunction function = null;

    try {
      // Load the class that defines the custom functions.
      @SuppressWarnings("rawtypes")
      Class clazz = Class.forName(classname);
      // The class must implement the function interface and have an accessible no-argument
      // constructor for newInstance to succeed.
      if (!IMiniEvalSimpleFunction.class.isAssignableFrom(clazz)) {
        throw new MiniEvalException("Custom function "
            + classname + " does not implement IMiniEvalSimpleFunction");
      }

      // Instantiate an instance and grab the interface.
      @SuppressWarnings("unchecked")
      Class<IMiniEvalSimpleFunction> funcClass = clazz;
      function = funcClass.newInstance();
    } catch (Exception e) {
      // The MiniEvalException thrown above is also caught here and reported under this message.
      throw new MiniEvalException("Error loading custom function "
          + classname + " :" + e.getMessage());
    }

    // Copy the remaining argument to a sublist.
    List<MiniEvalValue> funcList =
        new LinkedList<MiniEvalValue>(argList.subList(1, argList.size()));

    // Evaluate it.
    return function.eval(symbols, funcList);
  }
}
