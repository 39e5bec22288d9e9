package com.torrazo.minieval2.dataflow;

import java.math.BigInteger;

/**
 * A value held as its text. Booleans are the integers 1 (true) and 0 (false).
 */
public class MiniEvalValue {
  private String value;

  private MiniEvalValue(String value) {
    this.value = value;
  }

  public static MiniEvalValue createValue(BigInteger value) {
    return new MiniEvalValue(value.toString());
  }

  /**
   * A null string gives null, which symbol tables use for a name with no value.
   */
  public static MiniEvalValue createValue(String value) {
    return value == null ? null : new MiniEvalValue(value);
  }

  public static MiniEvalValue createBoolean(boolean value) {
    return new MiniEvalValue(value ? "1" : "0");
  }

  public String getStringValue() {
    return value;
  }

  /**
   * Throws NumberFormatException when the text is not an integer.
   */
  public BigInteger getIntValue() {
    return new BigInteger(value);
  }
}
