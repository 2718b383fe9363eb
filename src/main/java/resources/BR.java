package resources;

/**
 * Data-binding variable ids of the app's layouts. The generated bindings compare against the same
 * numbers in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 2;
}
