import pl.talbetec.wyjec.core.functions.IntegerFunction;
import pl.talbetec.wyjec.core.parameters.IntegerParameter;

/**
 * No function tag.
 */
abstract class FnNoName extends IntegerFunction {
}

/**
 * @wyjec.func a
 * @wyjec.func b
 */
abstract class FnTwoNames extends IntegerFunction {
}

/**
 * @wyjec.func c
 * @wyjec.example "{c}" 1 integer
 */
abstract class FnBadExample extends IntegerFunction {
}

/**
 * @wyjec.func d
 * @wyjec.example "{d}" "1" number
 */
abstract class FnBadType extends IntegerFunction {
}

/**
 * @wyjec.func e
 */
abstract class FnBadParameters extends IntegerFunction {
    /** No tag. */
    private static final IntegerParameter pValue = new IntegerParameter();

    /**
     * @wyjec.param x
     * @wyjec.param y
     */
    private static final IntegerParameter pOther = new IntegerParameter();
}

/**
 * @wyjec.func ok
 */
abstract class FnOk extends IntegerFunction {
}
