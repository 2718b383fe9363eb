package app.base2;

import ic.a_2;

import launcher.LauncherActivityInjector;

import app.ui.drawer.MainActivityInjector;

/**
 * Abstract and empty: concrete subclasses must implement every method of the listed interfaces.
 */
public abstract class BaseScreen implements MainActivityInjector, LauncherActivityInjector, a_2,
        mc.a_2.a_3, nc.g_2.a_2, qc.a_2 {
}
