/*
 * Supplies a function's argument Values by index and the Value its result goes into.
 */
package pl.talbetec.wyjec.core;

public interface IEvaluationContext {
    
    public int getParametersCount();
    
    public Value getParameter (int index);
    
    public Value getResult();
}
