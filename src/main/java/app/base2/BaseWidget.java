package app.base2;

import qc.a_2;

/**
 * Empty abstract type; subclasses must implement all three listed interfaces.
 */
public abstract class BaseWidget implements ic.e_2, mc.c_2.c_3, a_2 {
}
