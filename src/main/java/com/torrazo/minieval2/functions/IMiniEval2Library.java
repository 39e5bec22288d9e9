/*
 * Looks up a callable function by name.
 */
package com.torrazo.minieval2.functions;

import com.torrazo.minieval2.MiniEvalException;

public interface IMiniEval2Library {
  IMiniEvalSimpleFunction getFunction(String name) throws MiniEvalException;
}
