package cz.garrimex.hry.promo

import androidx.fragment.app.Fragment
import cz.garrimex.hry.main.MainActivity
import org.robolectric.Robolectric

/** Starts the app's main activity as its launcher hands over to it. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The destination the main nav host shows now. */
fun MainActivity.shown(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
