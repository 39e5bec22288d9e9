/*
 * Holds an op's kind and its input edges in the order addInEdge received them; getInEdges copies
 * them into a new array, and toString gives the kind's name, which appears in evaluation error
 * messages.
 */
package com.torrazo.minieval2.dataflow;

import java.util.ArrayList;
import java.util.List;

public class MiniDfgOp implements IMiniDfgOp {
  private OPERATOR kind;
  private List<MiniDfgEdge> inEdges = new ArrayList<MiniDfgEdge>();

  public MiniDfgOp(OPERATOR kind) {
    this.kind = kind;
  }

  public void addInEdge(MiniDfgEdge edge) {
    inEdges.add(edge);
  }

  @Override
  public OPERATOR getKind() {
    return kind;
  }

  @Override
  public IMiniDfgEdge[] getInEdges() {
    return inEdges.toArray(new IMiniDfgEdge[0]);
  }

  @Override
  public String toString() {
    return kind.toString();
  }
}
