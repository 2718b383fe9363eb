package app.base2;

import qc.a_2;

/**
 * Empty abstract type joining three interfaces, qc.a_2 among them.
 */
public abstract class BasePushReceiver implements cz.garrimex.hry.push.MessagingServiceInjector, ic.d_2, a_2 {
}
