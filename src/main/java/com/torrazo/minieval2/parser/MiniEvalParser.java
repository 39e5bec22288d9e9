/*
 * Turns an expression string into the data-flow edge for its result by wrapping it in a
 * StringReader, scanning it with MiniLexer and parsing the tokens with MiniParser.
 */
package com.torrazo.minieval2.parser;

import com.torrazo.minieval2.dataflow.IMiniDfgEdge;

import java.io.StringReader;

public class MiniEvalParser {
    public IMiniDfgEdge parse(String expression) throws Exception {
        MiniLexer scanner = new MiniLexer(new StringReader(expression));
        MiniParser parser = new MiniParser(scanner);

        return parser.parse();
    }
}
