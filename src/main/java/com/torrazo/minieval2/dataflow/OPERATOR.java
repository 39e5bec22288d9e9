package com.torrazo.minieval2.dataflow;

/**
 * The kinds of op in a dataflow graph.
 */
public enum OPERATOR {
  ADD,
  MINUS,
  MULTIPLY,
  DIVIDE,
  MOD,
  UMINUS,
  CONCAT,
  BIT_AND,
  BIT_OR,
  BIT_XOR,
  SHIFTLEFT,
  SHIFTRIGHT,
  LESSTHAN,
  GREATERTHAN,
  LESSTHANEQUAL,
  GREATERTHANEQUAL,
  EQUALS,
  NOTEQUALS,
  TERNARY,
  LOOKUP,
  CALL,
}
