package pl.talbetec.wyjec.simulation;

import pl.talbetec.wyjec.core.Value;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;

/** Interfejs klasy obsługującej wywołanie funkcji WYJ.
 */
public interface IFunctionHandler
{
	/** Wywoływana przy wywołaniu funkcji. Powinna wykonać operacje symulujące realizację danej funkcji.
		@param funcInfo informacje o funkcji z punktu widzenia wrappera
		@param result pole, do którego należy wstawić wynik funkcji
		@param params rzeczywiste parametry podane przy wywołaniu funkcji; wartości przekazywane są w takiej kolejności:
			najpierw wartości wszystkich parametrów wymaganych (w kolejności jak w deklaracji), następnie wartości
			parametrów opcjonalnych (w kolejności jak w deklaracji)
	 */
	void evaluateFunction( FunctionInformation funcInfo, Value result, Value[] params );
}
