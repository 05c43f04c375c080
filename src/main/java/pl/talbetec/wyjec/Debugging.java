package pl.talbetec.wyjec;

public final class Debugging {
  /**
   * Flag indicating debug mode. Recompiling this class with the value set to true enables
   * assertions checking.
   */
  public static final boolean DEBUG_ENABLED = false;


  private Debugging() { }

  /**
   * Checks the assumption specified as condition.
   * Used for debugging purposes. If the DEBUG_ENABLED flag is set to true, it works as a special
   * kind of a runtime assert, whereas for DEBUG_ENABLED=false the body is compiled out.
   */
  public static void assume(boolean condition, String message) {
    // The caller evaluates the message argument even when debugging is off, so building it should
    // stay cheap.
    if (DEBUG_ENABLED && !condition)
      throw new DebugException(message);
  }

  /**
   * Like assume with unconditionally false parameter.
   */
  public static void assumeNotReached() {
    // DEBUG_ENABLED is a compile-time constant, so with false this throw is dropped.
    if (DEBUG_ENABLED)
      throw new DebugException("Previous path must be unreachable.");
  }

  final static class DebugException extends RuntimeException {
    private DebugException(String message) {
      super(message);
    }

  }
}
