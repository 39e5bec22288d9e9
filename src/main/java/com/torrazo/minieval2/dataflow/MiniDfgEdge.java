/*
 * Builds the edges of a dataflow graph: a constant edge holds a value and no producer, while
 * createOp makes an op, adds the given edges as its inputs in argument order and returns a new
 * edge that names that op as producer and holds no value.
 */
package com.torrazo.minieval2.dataflow;

public class MiniDfgEdge implements IMiniDfgEdge {
  private MiniDfgOp producer;
  private MiniEvalValue value;

  public void changeProducer(MiniDfgOp producer) {
    this.producer = producer;
  }

  public static MiniDfgEdge createConstant(String value) {
    return createConstant(MiniEvalValue.createValue(value));
  }

  public static MiniDfgEdge createConstant(MiniEvalValue value) {
    MiniDfgEdge edge = new MiniDfgEdge();
    edge.value = value;
    return edge;
  }

  /**
   * Creates an op of the given kind with these inputs and returns its output edge.
   */
  public static MiniDfgEdge createOp(OPERATOR kind, MiniDfgEdge... inEdges) {
    MiniDfgOp op = new MiniDfgOp(kind);
    for (MiniDfgEdge inEdge : inEdges) {
      op.addInEdge(inEdge);
    }
    MiniDfgEdge edge = new MiniDfgEdge();
    edge.changeProducer(op);
    return edge;
  }

  @Override
  public IMiniDfgOp getProducer() {
    return producer;
  }

  @Override
  public MiniEvalValue getValue() {
    return value;
  }
}
