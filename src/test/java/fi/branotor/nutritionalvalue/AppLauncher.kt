/*
 * Has no assertions, so it passes whenever the app starts without throwing; its output is the
 * printed lines. It relies on TestSupport and Screens in the same way the tests do.
 */
package fi.branotor.nutritionalvalue

import app.data.network.RetrofitFactory
import fi.branotor.nutritionalvalue.view.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host: the app calls the given `fooddata.baseUrl`, or else a food-data
 * stand-in started here on loopback; Robolectric builds MainActivity through create, start and
 * resume, and the base URL and the texts of the first screen are printed.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        if (System.getProperty(RetrofitFactory.BASE_URL_PROPERTY) == null) TestSupport.server()
        // The property is read again after the check, so the printed address is the one the app
        // will call, whichever source set it.
        println("Food-data API: " + System.getProperty(RetrofitFactory.BASE_URL_PROPERTY))
        // visible() attaches the activity's window, so the views are laid out before their texts
        // are read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        TestSupport.waitFor { true }
        println("The first screen shows:")
        Screens.shownTexts(activity).forEach { println("  $it") }
    }
}
