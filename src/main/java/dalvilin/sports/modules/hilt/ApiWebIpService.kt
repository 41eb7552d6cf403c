/*
 * Qualifier that marks the WebService built from the APIIPLocationClient Retrofit.
 */
package dalvilin.sports.modules.hilt

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiWebIpService
