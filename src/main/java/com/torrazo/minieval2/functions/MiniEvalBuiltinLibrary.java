package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.MiniEvalException;

import java.lang.ref.SoftReference;
import java.util.Locale;

/**
 * Maps function names, case-insensitively, to builtin implementations, reusing cached instances.
 */
public class MiniEvalBuiltinLibrary implements IMiniEval2Library {

  /**
   * Built in function enumeration.
   */
  private enum SimpleBuiltin {

    // TODO: Should functions be registered
    LOG2CEIL (FuncLog2Ceil.class),
    MAX(FuncMax.class),
    STRLEN(FuncStrlen.class),
    STARTSWITH(FuncStartsWith.class),
    MATCHES(FuncMatches.class),
    POWER(FuncPower.class),
    INRANGE(FuncRange.class),
    SUBSCRIPT(FuncSubscript.class),
    MIN(FuncMin.class),
    JAVA(FuncJava.class);

    // Soft reference to the function.
    private SoftReference<IMiniEvalSimpleFunction> simpleFunc;

    // The class that implements the function.
    private Class<? extends IMiniEvalSimpleFunction> clazz;

    SimpleBuiltin(Class<? extends IMiniEvalSimpleFunction> clazz) {
      this.clazz = clazz;
    }

    /**
     * Returns the cached instance, or creates a new one if it was never made or has been
     * reclaimed.
     */
    private IMiniEvalSimpleFunction getFunction() throws MiniEvalException {
      // First check if we have the object still in memory.
      IMiniEvalSimpleFunction func = null;
      if (simpleFunc!=null) {
        func = simpleFunc.get();
      }

      if (func==null) {
        // Could not find the func in memory, so try to load it from the class.
        try {
          // Each function class needs an accessible no-argument constructor.
          func = clazz.newInstance();
        } catch(Exception e) {
          throw new MiniEvalException("Unable to load function "
              + toString() + ":" + e.getMessage());
        }

        // Create a soft reference that points back to our func.
        simpleFunc = new SoftReference<IMiniEvalSimpleFunction>(func);
      }

      return func;
    }
  }

  @Override
  public IMiniEvalSimpleFunction getFunction(String name) throws MiniEvalException {
    IMiniEvalSimpleFunction function;

    try {
      // Check if the name corresponds to a builtin.
      SimpleBuiltin func = SimpleBuiltin.valueOf(name.toUpperCase(Locale.ROOT));

      // Get the function object.
      function = func.getFunction();
    } catch(IllegalArgumentException e) {
      function = null;
    }

    return function;
  }
}
