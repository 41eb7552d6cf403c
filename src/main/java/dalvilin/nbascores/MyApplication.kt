package dalvilin.nbascores

import dagger.hilt.android.HiltAndroidApp
import dalvilin.sports.SportsApplication

/**
 * The application of this flavour: the sports app with its Hilt component tree
 * ([MyApplication_HiltComponents]), built by [Hilt_MyApplication].
 */
@HiltAndroidApp(SportsApplication::class)
class MyApplication : Hilt_MyApplication()
