/*
 * Exercises the whole library through MiniEval2 with the builtin library and string-map symbol
 * tables, checking results as text. The eval helper builds a fresh evaluator and a table from
 * alternating names and values on each call, and error returns the message of the
 * MiniEvalException it expects.
 */
package com.torrazo.minieval2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torrazo.minieval2.dataflow.MiniEvalValue;
import com.torrazo.minieval2.functions.IMiniEval2Library;
import com.torrazo.minieval2.functions.IMiniEvalSimpleFunction;
import com.torrazo.minieval2.functions.MiniEvalBuiltinLibrary;
import com.torrazo.minieval2.parser.MiniEvalParseException;
import com.torrazo.minieval2.symboltable.CompositeSymbolTable;
import com.torrazo.minieval2.symboltable.MiniEvalStringSymbolTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MiniEval2Test {

  /** Loaded by name through JAVA(...): doubles its one argument. */
  public static class Twice implements IMiniEvalSimpleFunction {
    @Override
    public MiniEvalValue eval(IMiniEval2SymbolTable symbols, List<MiniEvalValue> argList) {
      return MiniEvalValue.createValue(argList.get(0).getIntValue().shiftLeft(1));
    }
  }

  /**
   * Arguments go in name, value pairs; an odd count runs past the array's end. A null value is
   * kept in the map.
   */
  private static IMiniEval2SymbolTable table(String... namesAndValues) {
    Map<String, String> map = new HashMap<String, String>();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      map.put(namesAndValues[i], namesAndValues[i + 1]);
    }
    return new MiniEvalStringSymbolTable(map);
  }

  private static String eval(String expression, String... namesAndValues)
      throws MiniEvalException {
    return new MiniEval2(new MiniEvalBuiltinLibrary())
        .evaluate(expression, table(namesAndValues)).getStringValue();
  }

  private static String error(String expression) {
    return assertThrows(MiniEvalException.class, () -> eval(expression)).getMessage();
  }

  @Test
  void integerArithmetic() throws MiniEvalException {
    // Traces as (-3 * 3) - ((10 / 4) % 3) = -9 - (2 % 3) = -11: division truncates, and / and %
    // apply left to right.
    assertEquals("-11", eval("-(1 + 2) * 3 - 10 / 4 % 3"));
    assertEquals("-1", eval("-7 % 3"));
    assertEquals("100000000000000000000", eval("99999999999999999999 + 1"));
  }

  @Test
  void bitwiseAndShiftOperators() throws MiniEvalException {
    // The result shows these five operators sharing one level applied left to right: 6 & 3 = 2, |
    // 8 = 10, ^ 1 = 11, << 2 = 44, >> 1 = 22.
    assertEquals("22", eval("6 & 3 | 8 ^ 1 << 2 >> 1"));
  }

  @Test
  void comparisons() throws MiniEvalException {
    // || is string concatenation, so the six comparison results 1, 0, 1, 0, 1, 0 join into one
    // string.
    assertEquals("101010", eval("(1 < 2) || (2 > 3) || (2 <= 2) || (1 >= 2) || (1 == 1) || (1 != 1)"));
  }

  @Test
  void stringsAndDecimals() throws MiniEvalException {
    assertEquals("a1.50b", eval("\"a\" || 1.50 || \"b\""));
    // || binds tighter than ==: the right side becomes ab first, so the texts match.
    assertEquals("1", eval("\"ab\" == \"a\" || \"b\""));
    assertEquals("x0.0000001", eval("\"x\" || 0.0000001"));
  }

  @Test
  void conditionalEvaluatesOnlyItsBranch() throws MiniEvalException {
    // Any nonzero condition counts as true, and the branch not taken is never evaluated, so 1 / 0
    // raises nothing.
    assertEquals("1", eval("2 ? 1 : 1 / 0"));
    assertEquals("2", eval("0 ? 1 / 0 : 2"));
  }

  @Test
  void variablesFromMap() throws MiniEvalException {
    assertEquals("10", eval("a * 2", "a", "5"));
    assertEquals("Variable b not found.", error("b"));
    assertEquals("Variable a not found.",
        assertThrows(MiniEvalException.class, () -> eval("a", "a", null)).getMessage());
  }

  @Test
  void layeredVariablesShadowInOrder() throws MiniEvalException {
    // The first table shadows the second for a, b comes from the second, and c's null in the first
    // does not hide the second's 4.
    IMiniEval2SymbolTable symbols = new CompositeSymbolTable(
        table("a", "1", "c", null), table("a", "2", "b", "3", "c", "4"));
    assertEquals("134",
        new MiniEval2(new MiniEvalBuiltinLibrary()).evaluate("a || b || c", symbols)
            .getStringValue());
  }

  @Test
  void builtinFunctions() throws MiniEvalException {
    // Function names match regardless of case; log2ceil(5) is 3 because 2^3 = 8 is the first power
    // of two at least 5.
    assertEquals("3", eval("log2ceil(5)"));
    assertEquals("5", eval("Max(1, 5, 3)"));
    assertEquals("1", eval("MIN(4, 1, 3)"));
    assertEquals("3", eval("STRLEN(\"abc\")"));
    assertEquals("1", eval("STARTSWITH(\"abc\", \"ab\")"));
    assertEquals("0", eval("MATCHES(\"b\", \"abc\")"));
    assertEquals("1024", eval("POWER(2, 10)"));
    assertEquals("1", eval("INRANGE(3, 3, 5)"));
    assertEquals("z", eval("SUBSCRIPT(\"x,y,z\", 2)"));
  }

  @Test
  void javaLoadsCallersFunction() throws MiniEvalException {
    assertEquals("42", eval("JAVA(\"com.torrazo.minieval2.MiniEval2Test$Twice\", 21)"));
  }

  @Test
  void callersOwnLibrary() throws MiniEvalException {
    IMiniEval2Library library = name -> name.equals("ANSWER")
        ? (symbols, args) -> MiniEvalValue.createValue("42") : null;
    MiniEval2 eval = new MiniEval2(library);
    assertEquals("43", eval.evaluate("ANSWER() + 1", table()).getStringValue());
  }

  @Test
  void errorsReachCallerAsMiniEvalException() {
    // Syntax errors reach the caller as MiniEvalParseException, while evaluation errors stay plain
    // MiniEvalException, so callers can catch the two apart.
    assertEquals("Couldn't parse expression",
        assertThrows(MiniEvalParseException.class, () -> eval("1 2")).getMessage());
    assertFalse(assertThrows(MiniEvalException.class, () -> eval("NOPE(1)"))
        instanceof MiniEvalParseException);
    assertEquals("Unknown function NOPE", error("NOPE(1)"));
    assertEquals("Variable x not found.", error("x"));
    assertEquals("POWER: Expected exactly two arguments", error("POWER(2)"));
  }

  @Test
  void precedenceAndGrouping() throws MiniEvalException {
    assertEquals("7", eval("1 + 2 * 3"));
    assertEquals("4", eval("5 - 2 + 1"));
    assertEquals("1", eval("8 / 4 / 2"));
    assertEquals("-6", eval("-2 * 3"));
    assertEquals("0", eval("2 + 1 < 2"));
    assertEquals("0", eval("3 > 2 > 1"));
    // Comparison binds tighter than &: 2 < 3 gives 1, and 4 & 1 gives 0.
    assertEquals("0", eval("4 & 2 < 3"));
    // The false branch takes the whole of 2 + 3, and nested conditionals group to the right: 1 ? 2
    // : (0 ? 3 : 4) gives 2, where grouping left would give 3.
    assertEquals("5", eval("0 ? 1 : 2 + 3"));
    assertEquals("2", eval("1 ? 2 : 0 ? 3 : 4"));
  }

  @Test
  void functionRulesAndErrors() throws MiniEvalException {
    assertEquals("0", eval("LOG2CEIL(1)"));
    assertEquals("3", eval("LOG2CEIL(8)"));
    assertEquals("SUBSCRIPT: Second (index) argument out of range", error("SUBSCRIPT(\"x,y\", 2)"));
    assertEquals("Error loading custom function java.lang.String :Custom function "
        + "java.lang.String does not implement IMiniEvalSimpleFunction",
        error("JAVA(\"java.lang.String\")"));
  }
}
