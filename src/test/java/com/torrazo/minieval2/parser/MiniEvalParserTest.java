/*
 * Checks the parser on its own: the graph it builds for a + 1, and the messages of its syntax
 * errors, which MiniEval2 would otherwise wrap.
 */
package com.torrazo.minieval2.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.dataflow.IMiniDfgEdge;
import com.torrazo.minieval2.dataflow.IMiniDfgOp;
import com.torrazo.minieval2.dataflow.OPERATOR;

import org.junit.jupiter.api.Test;

class MiniEvalParserTest {

  @Test
  void parsesIntoDataflowGraph() throws Exception {
    IMiniDfgOp add = new MiniEvalParser().parse("a + 1").getProducer();
    assertEquals(OPERATOR.ADD, add.getKind());

    IMiniDfgEdge[] inputs = add.getInEdges();
    // A variable becomes a LOOKUP op whose first input is a constant edge holding the name, while
    // the literal 1 is a constant edge with no producer.
    IMiniDfgOp lookup = inputs[0].getProducer();
    assertEquals(OPERATOR.LOOKUP, lookup.getKind());
    assertEquals("a", lookup.getInEdges()[0].getValue().getStringValue());
    assertNull(inputs[1].getProducer());
    assertEquals("1", inputs[1].getValue().getStringValue());
  }

  @Test
  void rejectsSyntaxErrors() {
    MiniEvalParser parser = new MiniEvalParser();
    // An unclosed group or a ? without : names the token expected and the end of input found, but
    // a stray token or an unknown character gets only the generic message.
    assertEquals("Expecting ')' got 'EOF(null)'",
        assertThrows(MiniEvalException.class, () -> parser.parse("(1 + 2")).getMessage());
    assertEquals("Expecting ':' got 'EOF(null)'",
        assertThrows(MiniEvalException.class, () -> parser.parse("1 ? 2")).getMessage());
    assertEquals("Couldn't parse expression",
        assertThrows(MiniEvalException.class, () -> parser.parse("1 2")).getMessage());
    assertEquals("Couldn't parse expression",
        assertThrows(MiniEvalException.class, () -> parser.parse("1 # 2")).getMessage());
  }
}
