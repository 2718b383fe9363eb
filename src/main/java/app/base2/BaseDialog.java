package app.base2;

import ic.b_2;

import nc.a_2;

/**
 * Empty abstract type; subclasses must supply the abstract methods of all four interfaces.
 */
public abstract class BaseDialog implements b_2, a_2.a_3, nc.b_2.d_2, qc.a_2 {
}
