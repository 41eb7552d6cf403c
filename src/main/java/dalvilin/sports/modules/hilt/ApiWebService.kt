/*
 * Qualifier that marks the WebService built from the RestClient Retrofit.
 */
package dalvilin.sports.modules.hilt

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiWebService
