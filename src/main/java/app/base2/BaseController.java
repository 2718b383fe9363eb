package app.base2;

import jc.a_2;

import nc.b_2;

import update.UpdateEntryPoint;

/**
 * Because it is an AppInjector, an instance of this type passes the cast in
 * BaseApplication.injectIfNeeded.
 */
public abstract class BaseController implements AppInjector, UpdateEntryPoint, a_2.a_3,
        b_2.b_3, nc.i_2.a_2, qc.a_2 {
}
