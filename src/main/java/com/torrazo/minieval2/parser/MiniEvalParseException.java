/*
 * Parse-stage failure type, built either around a cause exception or around a message string, both
 * handed straight to MiniEvalException.
 */
package com.torrazo.minieval2.parser;

import com.torrazo.minieval2.MiniEvalException;

public class MiniEvalParseException extends MiniEvalException {

	private static final long serialVersionUID = -1923307527263545489L;

	public MiniEvalParseException(Exception e) {
		super(e);
	}

	public MiniEvalParseException(String error) {
		super(error);
	}	
}
