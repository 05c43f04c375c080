package pl.talbetec.wyjec.utils.xml;

import java.util.Stack;

import pl.talbetec.wyjec.utils.IntStack;

/** Stos procedur obsługi elementów XML, odłożonych na czas jego otwarcia i zdjętych przy jego zamknięciu. Klasa używana
 * tylko w klasie XMLProcessor.
 */
final class ElementHandlersStack
{

	/**
	 * Both stacks are pushed and popped together, so equal depths describe the same open element.
	 * The level is the nesting depth at which the handler was entered.
	 */
	private final Stack handlers;

	private final IntStack levels;

	ElementHandlersStack()
	{
		this.levels = new IntStack();
		this.handlers = new Stack();
	}

	void push( ElementHandler handler, int level )
	{
		this.levels.push( level );
		this.handlers.push( handler );
	}

	void pop()
	{
		this.levels.pop();
		this.handlers.pop();
	}

	ElementHandler peekTopHandler()
	{
		return (ElementHandler) this.handlers.peek();
	}

	int peekTopLevel()
	{
		return this.levels.peek();
	}

}
