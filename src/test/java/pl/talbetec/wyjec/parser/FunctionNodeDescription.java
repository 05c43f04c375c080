/*
 * Describes an expected function node by a Function instance and descriptions of its parameters.
 * It can build such a node from a pool and check a given node against itself, recursing into the
 * parameters. Both building and matching walk the parameter array and the node's singly linked
 * parameter list in step.
 */
package pl.talbetec.wyjec.parser;

import pl.talbetec.wyjec.core.Function;

public final class FunctionNodeDescription extends AtomNodeDescription {
  public FunctionNodeDescription(Function function, AtomNodeDescription[] parameters) {
    this.function = function;
    this.parameters = parameters;
  }

  /**
   * Each parameter node is taken from the pool before its atom is built. The first node is marked
   * with setFirst, later ones are linked after the previous node, and only the final node gets
   * setLast. With an empty array the loop never runs, so the function node is given a null list.
   */
  public AtomNode makeAtomNode(ExprTreePool pool) {
    ParameterNode firstParamNode = null;
    ParameterNode lastParamNode = firstParamNode;
    
    for (int i = 0;  i < parameters.length;  ++i) {
      ParameterNode paramNode = pool.getParameterNode();
      AtomNode paramAtomNode = parameters[i].makeAtomNode(pool);
      if (firstParamNode == null) {
        paramNode.setFirst(paramAtomNode);
        firstParamNode = paramNode;
      } else {
        paramNode.setAfter(lastParamNode, paramAtomNode);
      }
      lastParamNode = paramNode;
    }
    if (lastParamNode != null) { lastParamNode.setLast(); }

    FunctionNode funcNode = pool.getFunctionNode();
    funcNode.set(function, firstParamNode);
    
    return(funcNode);
  }

  private boolean isParamListMatching(ParameterNode paramNodes) {
    boolean result = true;
    
    ParameterNode paramNode = paramNodes;
    int paramIndex = 0;
    
    // Stops at the first mismatching atom. For example, a three-node list against two descriptions
    // leaves paramNode non-null when the loop ends, so the check below rejects it.
    while ((paramNode != null) && (paramIndex < parameters.length)) {
      if (!parameters[paramIndex].isMatching(paramNode.getAtom())) {
        result = false;
        break;
      }
      
      paramNode = paramNode.getNext();
      ++paramIndex;
    }
    
    if ((paramNode != null) || (paramIndex != parameters.length)) { result = false; }
    
    return(result);
  }
  
  public boolean isMatching(AtomNode atomNode) {
    boolean result = true;
    
    if (atomNode.getAtomType() == AtomType.FUNCTION) {
      FunctionNode funcNode = atomNode.getAsFunctionNode();
      // Functions are compared by reference, so an equal but distinct Function object does not
      // match.
      result = (funcNode.getFunction() == function) && isParamListMatching(funcNode.getParameters());
    } else {
      result = false;
    }
    
    return(result);
  }
  
  private final Function function;
  private final AtomNodeDescription[] parameters;
}
