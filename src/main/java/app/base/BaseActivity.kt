/*
 * Base activity that inflates a data-bound layout, gives it the view model, and wires the
 * Navigation component to whichever toolbar, drawer and bottom bar a subclass returns, skipping
 * nulls. onCreate runs bindLayout before setupNavigation because the nav host fragment exists only
 * after the content view is set.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import app.rx.RxViewModel
import events.Event
import events.EventObserver
import cz.garrimex.hry.R
import resources.BR
import kotlin.reflect.KClass

abstract class BaseActivity<B : ViewDataBinding, VM : RxViewModel>(
    private val layoutId: Int,
    viewModelClass: KClass<VM>
) : AppCompatActivity() {
    /**
     * Assigned in bindLayout during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Uses this activity's ViewModelStore and default factory, so the instance survives
     * configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * First access must follow setContentView; before that the fragment lookup returns null and
     * the cast throws.
     */
    private val navControllerLazy: Lazy<NavController> = lazy {
        (supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController
    }

    protected open val viewModel: VM get() = viewModelLazy.value
    protected open val navGraphId: Int get() = R.navigation.main_graph

    val navController get() = navControllerLazy.value

    /**
     * Subclasses return null for any widget they lack; topLevelIds are destinations shown without
     * an Up arrow.
     */
    abstract val toolbar: Toolbar?
    abstract val navigationView: NavigationView?
    abstract val drawerLayout: DrawerLayout?
    abstract val bottomNavigation: BottomNavigationView?
    abstract val topLevelIds: Set<Int>
    abstract val screenTitle: String


    private fun setupNavigation() {

        //Setup Toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)

            // With a drawerLayout, top-level destinations show the drawer icon; the fallback
            // listener returns false, so onSupportNavigateUp then defers to super.
            appBarConfiguration = AppBarConfiguration.Builder(topLevelIds)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener {
                    false
                }
                .build()
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        }

        //Setup Drawer menu
        navigationView?.let { NavigationUI.setupWithNavController(it, navController, false) }

        //Setup Bottom menu
        bottomNavigation?.let { NavigationUI.setupWithNavController(it, navController, false) }
    }

    private fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        // lifecycleOwner lets LiveData in layout expressions update the views; reading viewModel
        // on the next line creates the view model.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout()

        //Setup Navigation
        setupNavigation()

    }


    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()

    }

    protected fun <T> observeLiveData(liveData: LiveData<T>,
                                      observeFun: (t: T) -> Unit) {
        // Null values are dropped; observeFun only sees non-null data while this activity is
        // started.
        liveData.observe(this, { it?.let(observeFun) })
    }

    /**
     * Delivery goes through EventObserver, bound to this activity's lifecycle.
     */
    fun <T> observeResource(liveData: LiveData<Event<T>>, observeFun: (t: T) -> Unit) {
        liveData.observe(this, EventObserver(observeFun))
    }

}
