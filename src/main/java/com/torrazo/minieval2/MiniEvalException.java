package com.torrazo.minieval2;

/**
 * Any failure to parse or evaluate an expression. A wrapped cause lends its message.
 */
public class MiniEvalException extends Exception {

  private static final long serialVersionUID = 1L;

  public MiniEvalException(String message) {
    super(message);
  }

  public MiniEvalException(Exception cause) {
    super(cause.getMessage(), cause);
  }
}
